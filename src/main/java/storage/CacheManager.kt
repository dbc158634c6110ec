/*
 * Lets storage code refer to config.CacheManager as CacheManager.
 */
package storage

typealias CacheManager = config.CacheManager
