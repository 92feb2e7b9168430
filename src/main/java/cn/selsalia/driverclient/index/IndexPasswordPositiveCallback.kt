/*
 * Runs when the user chooses to set a password now: opens SettingsActivity through the fragment's
 * mLauncher with key_is_navi_password_page set to true, then starts location.
 */
package cn.selsalia.driverclient.index

import android.content.Intent
import cn.selsalia.driverclient.mine.settings.SettingsActivity

internal class IndexPasswordPositiveCallback(private val indexFragment: IndexFragment) : () -> Unit {
    override fun invoke() {
        indexFragment.run {
            // requireContext throws IllegalStateException if the fragment is not attached.
            val intent = Intent(requireContext(), SettingsActivity::class.java).apply {
                putExtra("key_is_navi_password_page", true)
            }
            mLauncher.launch(intent)

            mActivity?.startLocation()
        }
    }
}
