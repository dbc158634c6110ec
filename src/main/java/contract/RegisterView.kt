/*
 * Lets contract code use view.RegisterView under the short name RegisterView.
 */
package contract

typealias RegisterView = view.RegisterView
