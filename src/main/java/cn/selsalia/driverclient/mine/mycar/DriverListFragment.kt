package cn.selsalia.driverclient.mine.mycar

import androidx.fragment.app.Fragment

/**
 * Only its result keys are used: a truck page found in the driver flow hands back whether the
 * existing truck already has an owner and its id.
 */
class DriverListFragment : Fragment() {
    companion object {
        const val EXIST_BELONG = "exist_belong"
        const val TRUNK_ASSOCIATED_ID = "trunk_associated_id"
    }
}
