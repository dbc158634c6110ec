/*
 * Lets code in package dialog refer to app.dialog.UpdateHelper as UpdateDialog.
 */
package dialog

typealias UpdateDialog = app.dialog.UpdateHelper
