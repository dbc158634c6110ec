/*
 * Lets code in app.manager refer to user.UserManager by the name UserSession.
 */
package app.manager

typealias UserSession = user.UserManager
