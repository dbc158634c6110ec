/*
 * Lets code in app.view use view.TradeInfoView under the short name TradeInfoView.
 */
package app.view

typealias TradeInfoView = view.TradeInfoView
