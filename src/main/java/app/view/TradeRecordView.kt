/*
 * Lets code in app.view use view.TradeRecordView under the short name TradeRecordView.
 */
package app.view

typealias TradeRecordView = view.TradeRecordView
