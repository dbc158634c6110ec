/*
 * Lets code in app.view use view.SettingView under the short name SettingView.
 */
package app.view

typealias SettingView = view.SettingView
