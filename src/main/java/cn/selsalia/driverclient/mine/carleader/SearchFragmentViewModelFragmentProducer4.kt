package cn.selsalia.driverclient.mine.carleader

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the owner for a `viewModels()` delegate.
 */
public class SearchFragmentViewModelFragmentProducer4(private val viewModelsFragment: Fragment) :
  () -> Fragment {
  override fun invoke(): Fragment {
    // Always returns the same fragment, so ViewModels are scoped to it.
    return viewModelsFragment
  }
}
