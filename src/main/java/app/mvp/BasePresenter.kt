/*
 * Lets app.mvp code name base.BasePresenter as BasePresenter, with the same view type parameter.
 */
package app.mvp

typealias BasePresenter<V> = base.BasePresenter<V>
