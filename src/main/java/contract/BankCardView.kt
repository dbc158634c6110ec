/*
 * Lets contract code use view.BankCardView under the short name BankCardView.
 */
package contract

typealias BankCardView = view.BankCardView
