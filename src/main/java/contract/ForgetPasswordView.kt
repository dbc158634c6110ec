/*
 * Lets contract code use app.view.ForgetPasswordView under the name ForgetPasswordView.
 */
package contract

typealias ForgetPasswordView = app.view.ForgetPasswordView
