/*
 * Lets contract code use app.view.DeviceManageView under the name DeviceManageView.
 */
package contract

typealias DeviceManageView = app.view.DeviceManageView
