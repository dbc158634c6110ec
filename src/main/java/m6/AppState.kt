package m6

import user.UserManager

object AppState {
    val session get() = UserManager
}
