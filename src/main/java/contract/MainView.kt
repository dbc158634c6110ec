/*
 * Makes MainView in the contract package another name for view.VersionUpdateView.
 */
package contract

typealias MainView = view.VersionUpdateView
