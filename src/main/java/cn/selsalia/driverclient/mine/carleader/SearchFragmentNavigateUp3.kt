/*
 * Function object that, when invoked, asks the fragment's NavController to navigate up one level.
 */
package cn.selsalia.driverclient.mine.carleader

import androidx.navigation.fragment.findNavController

internal class SearchFragmentNavigateUp3(private val fragment: SearchFragment) : () -> Unit {
  override fun invoke() {
    // The controller is looked up on each call, so the fragment must still be attached to a
    // navigation host.
    fragment.findNavController().navigateUp()
  }
}
