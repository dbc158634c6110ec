/*
 * Gives user.UserManager a second entry point through AppState.session.
 */
package user

object AppState {
    val session get() = UserManager
}
