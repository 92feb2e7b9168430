/*
 * Lets the user pick a truck or trailer type. key_dict_type decides which CommonViewModel
 * dictionary list and which title are shown. Typing, or tapping the search icon, filters that list
 * by label. Tapping a row returns the row's DictInfo through the fragment result API and then
 * navigates up, so the caller must listen under key_trunk_type_page and read key_dict_info.
 */
package cn.selsalia.driverclient.mine.mycar

import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.selsalia.driverclient.base.BaseFragment
import cn.selsalia.driverclient.common.CommonViewModel
import cn.selsalia.driverclient.database.DictInfo
import cn.selsalia.driverclient.database.TRAILER_TYPE
import cn.selsalia.driverclient.databinding.FragmentTypeListBinding

/**
 * 车辆类型 / 挂车类型 list (key_dict_type), searchable by label. Choosing one hands it back under
 * key_trunk_type_page (key_dict_info) and leaves.
 */
class TrunkTypeListFragment : BaseFragment<FragmentTypeListBinding>() {
    private val mCommonViewModel: CommonViewModel by viewModels()
    private val mAdapter = TrunkTypeListAdapter()
    /**
     * This is the full, unfiltered list. search always filters from it rather than from the
     * adapter's current rows, so deleting characters widens the results again.
     */
    private var mTypeList: List<DictInfo> = emptyList()

    override fun initView() {
        // Any other value, a missing argument included, shows the truck types.
        val isTrailer = arguments?.getString("key_dict_type") == TRAILER_TYPE
        mTypeList = if (isTrailer) mCommonViewModel.trailerTypeList else mCommonViewModel.trunkTypeList
        binding.titleView.setTitleName(if (isTrailer) "挂车类型" else "车辆类型")
        binding.titleView.setTitleBackListener { findNavController().navigateUp() }
        binding.rvType.adapter = mAdapter
        mAdapter.setList(mTypeList)
        mAdapter.setOnItemClickListener { _, _, position ->
            setFragmentResult("key_trunk_type_page", bundleOf("key_dict_info" to mAdapter.data[position]))
            findNavController().navigateUp()
        }
        binding.editSearch.doAfterTextChanged { search() }
        binding.ivSearch.setOnClickListener { search() }
        // Clearing the text fires doAfterTextChanged, which restores the full list.
        binding.ivClose.setOnClickListener { binding.editSearch.setText("") }
    }

    private fun search() {
        val key = binding.editSearch.text.toString().trim()
        // An empty key matches every label, so all rows come back. The match is a plain substring
        // test and is case-sensitive.
        mAdapter.setList(mTypeList.filter { it.label.contains(key) })
    }
}
