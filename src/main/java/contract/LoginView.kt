/*
 * Lets contract code use view.LoginView under the short name LoginView.
 */
package contract

typealias LoginView = view.LoginView
