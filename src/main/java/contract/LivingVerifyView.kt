/*
 * Lets contract code use app.view.LivingVerifyView under the name LivingVerifyView.
 */
package contract

typealias LivingVerifyView = app.view.LivingVerifyView
