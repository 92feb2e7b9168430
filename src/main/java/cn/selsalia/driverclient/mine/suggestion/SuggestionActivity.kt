package cn.selsalia.driverclient.mine.suggestion

import android.os.Bundle
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.databinding.ActivitySuggestionBinding

/**
 * 投诉建议: hosts the suggestion graph (navigation/suggestion_nav_graph); its start is
 * SuggestionFragment.
 */
class SuggestionActivity : BaseActivity<ActivitySuggestionBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
    }
}
