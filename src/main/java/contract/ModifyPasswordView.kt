/*
 * Lets contract code use view.ModifyPasswordView under the name ModifyPasswordView.
 */
package contract

typealias ModifyPasswordView = view.ModifyPasswordView
