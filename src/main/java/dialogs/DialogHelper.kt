/*
 * Lets code in package dialogs refer to app.dialog.UpdateHelper as DialogHelper, as the tests do.
 */
package dialogs

typealias DialogHelper = app.dialog.UpdateHelper
