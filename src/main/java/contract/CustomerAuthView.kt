/*
 * Lets contract code use app.view.CustomerAuthView under the name CustomerAuthView.
 */
package contract

typealias CustomerAuthView = app.view.CustomerAuthView
