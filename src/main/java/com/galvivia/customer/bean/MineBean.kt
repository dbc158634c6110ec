package com.galvivia.customer.bean

import com.galvivia.customer.R
import user.AppState

/**
 * Profile fields plus two getters that check the AppState.session login state again on every read.
 */
data class MineBean(
    val realName: String?,
    val mobile: String?,
    val customerNo: String?,
    val examineState: String?,
    val bankState: String?,
    val bindState: String?
) {
    val authenticationRes: Int
        get() {
            return if (AppState.session.isLoggedIn()) R.drawable.zx_index_2 else R.drawable.zx_index_2x
        }
    val realNameFormat: String
        get() {
            // When logged in, a null realName gives an empty string; when logged out, the fixed
            // label is returned whatever realName holds.
            return if (AppState.session.isLoggedIn()) realName ?: "" else "未实名"
        }
}
