/*
 * Lets contract code use app.view.DeviceAddView under the name DeviceAddView.
 */
package contract

typealias DeviceAddView = app.view.DeviceAddView
