/*
 * Lets storage code refer to user.UserManager as AccountStorage.
 */
package storage

typealias AccountStorage = user.UserManager
