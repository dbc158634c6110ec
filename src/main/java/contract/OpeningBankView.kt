/*
 * Lets contract code use view.OpeningBankView under the name OpeningBankView.
 */
package contract

typealias OpeningBankView = view.OpeningBankView
