/*
 * Makes user.UserManager available in app.session under the name UserSession.
 */
package app.session

typealias UserSession = user.UserManager
