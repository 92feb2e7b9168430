/*
 * Shows one shared post with its author, text, up to three images, view and like counts, and its
 * comment list with nested replies, and lets the user like the post, comment on it or reply to a
 * comment. initView reads the intent extras, wires the list, input bar and buttons, starts the
 * result collectors and then requests the detail. Each request goes to JsHomeViewModel, and its
 * result comes back through a flow whose collector hides the loading view and redraws. isComment
 * and mComment are set when the input bar opens, and they decide what the publish button sends
 * with the typed text held in mContent.
 */
package cn.selsalia.driverclient.mine.home

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import cn.selsalia.driverclient.R
import cn.selsalia.driverclient.base.BaseActivity
import cn.selsalia.driverclient.base.handleResult
import cn.selsalia.driverclient.bean.UserInfo
import cn.selsalia.driverclient.common.BigImageActivity
import cn.selsalia.driverclient.databinding.ActivityShareDetailBinding
import cn.selsalia.driverclient.databinding.ItemShareDetailBinding
import cn.selsalia.driverclient.mine.home.bean.Comment
import cn.selsalia.driverclient.mine.home.bean.CommentContentBody
import cn.selsalia.driverclient.mine.home.bean.Reply
import cn.selsalia.driverclient.mine.home.bean.ShareInfo
import cn.selsalia.driverclient.utils.doClick
import cn.selsalia.driverclient.utils.getCompatDrawable
import cn.selsalia.driverclient.utils.setGone
import cn.selsalia.driverclient.utils.setVisible
import cn.selsalia.driverclient.utils.showEmptyView
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

/**
 * Implements OnItemChildClickListener so that taps on a child view inside a list row, such as the
 * reply icon, arrive in onItemChildClick.
 */
class ShareDetailActivity : BaseActivity<ActivityShareDetailBinding>(),
    OnItemChildClickListener {

    private val mViewModel: JsHomeViewModel by viewModels()
    /**
     * Stays empty when the extra is missing, and is sent as-is with every detail, comment, reply
     * and like request.
     */
    private var mShareId = ""

    // 是评论还是回复,默认评论
    private var isComment = true

    // 是否自动显示软键盘
    private var mAutoShowKeyboard = false

    // 评论、回复内容
    private var mContent = ""

    // 回复的评论信息
    private var mComment: Comment? = null

    // 分享信息
    var mShareInfo: ShareInfo? = null

    /**
     * Created once on first use; registering this activity here routes every row's child clicks to
     * onItemChildClick.
     */
    val mAdapter: ShareDetailListAdapter by lazy {
        ShareDetailListAdapter().apply {
            setOnItemChildClickListener(this@ShareDetailActivity)
        }
    }

    // 用户信息
    private val mUserInfo by lazy {
        // Read from MMKV on first access and may be null, in which case the reply permission check
        // in updateView compares null with the share's userId.
        MMKV.defaultMMKV().decodeParcelable("key_user_info", UserInfo::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resizes the window when the soft keyboard opens so the input bar at the bottom stays
        // above it.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * On every ACTION_DOWN outside the input bar, hides the bar and clears its text before the
     * touch is dispatched; the touch still reaches its target afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideInput(binding.clytContent, ev)) {
                hideInputView()
            }
        }
        return if (window.superDispatchTouchEvent(ev)) true else onTouchEvent(ev)
    }

    /**
     * Returns true when the touch lies outside v's rectangle in window coordinates. The
     * inequalities are strict, so a touch exactly on an edge counts as outside. Example: a bar at
     * left 0, top 1500, width 1080 and height 150 gives a touch at y 1400 the result true. A null
     * view gives false.
     */
    override fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        mShareId = intent.getStringExtra("key_share_id") ?: ""
        // The safe cast turns a missing or differently typed extra into null, which skips that
        // scroll target.
        val commentInfo = intent.getSerializableExtra("key_comment_info") as? Comment
        val replyInfo = intent.getSerializableExtra("key_reply_info") as? Reply
        mAutoShowKeyboard = intent.getBooleanExtra("key_show_keyboard", false)
        binding.titleShareDetail.setTitleBackListener { finishPage() }
        binding.rvComment.adapter = mAdapter
        // The divider is added only when the drawable resolves.
        getCompatDrawable(R.drawable.shape_center_divider)?.run {
            val decoration = DividerItemDecoration(this@ShareDetailActivity, DividerItemDecoration.VERTICAL)
            decoration.setDrawable(this)
            binding.rvComment.addItemDecoration(decoration)
        }
        binding.rvComment.run {
            // 等待 RecyclerView 绘制完成后再滚动到指定的评论或评论回复位置
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Waits for the first layout with a nonzero size, then removes the listener so
                    // the scroll runs at most once.
                    if (measuredWidth > 0 && measuredHeight > 0) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        var position: Int
                        // A comment target takes precedence: whenever commentInfo is present, the
                        // block returns and the reply branch is never reached, even if no row
                        // matches.
                        commentInfo?.run {
                            for ((index, item) in mAdapter.data.withIndex()) {
                                if (item.commentId == commentInfo.commentId) {
                                    position = index
                                    // Indexes the RecyclerView's attached children by the data
                                    // index, then scrolls to the row's screen y minus its height;
                                    // a row at y 1200 with height 300 scrolls to 900.
                                    binding.rvComment[position].run {
                                        val loc = IntArray(2)
                                        getLocationOnScreen(loc) // 获取 View 在屏幕上的位置
                                        binding.nsvShareDetail.smoothScrollTo(
                                            binding.nsvShareDetail.scrollX,
                                            loc[1] - height
                                        )
                                    }
                                    return
                                }
                            }
                            return
                        }
                        replyInfo?.run {
                            for ((commentIndex, item) in mAdapter.data.withIndex()) {
                                // Matches the parent row by its comment text, not by commentId,
                                // and then matches the reply inside it by replyId.
                                if (item.comment == replyInfo.comment) {
                                    item.reply?.run {
                                        for ((replyIndex, reply) in withIndex()) {
                                            if (reply.replyId == replyInfo.replyId) {
                                                // Rebinds the found row's view to reach its nested
                                                // reply list, then scrolls to the matching reply's
                                                // screen y.
                                                ItemShareDetailBinding.bind(binding.rvComment[commentIndex]).rvReply
                                                    .run {
                                                        val loc = IntArray(2)
                                                        this[replyIndex]
                                                            .getLocationOnScreen(loc) // 获取 View 在屏幕上的位置
                                                        binding.nsvShareDetail.smoothScrollTo(
                                                            binding.nsvShareDetail.scrollX,
                                                            loc[1]
                                                        )
                                                    }
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
        // The comment icon always opens the input in comment mode.
        binding.ivComment.doClick {
            isComment = true
            showInputView()
        }
        binding.etContent.run {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Every edit stores the text and enables publishing only for non-empty text;
                    // the setText("") in hideInputView runs through here and disables the button
                    // again.
                    mContent = s.toString()
                    binding.btnPublishComment.isEnabled = mContent.isNotEmpty()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }
        // Sends whichever kind of post was selected when the input was last opened.
        binding.btnPublishComment.setOnClickListener {
            if (isComment) {
                publishComment()
            } else {
                publishReply()
            }
        }
        binding.ivHand.doClick{
            // The like result is applied locally by the likeShare collector rather than by
            // reloading the detail.
            mViewModel.likeShare(mShareId)
        }
        // Collectors are registered before the first detail request is made.
        launchAndCollect()
        loadData()
    }

    /**
     * Stores the tapped row's item for publishReply on any child click; the cast requires every
     * adapter item to be a Comment. Only the reply icon switches to reply mode and shows the
     * input.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mComment = adapter.getItem(position) as Comment
        when (view.id) {
            R.id.iv_reply -> {
                isComment = false
                binding.clytContent.setVisible()
                KeyboardUtils.showSoftInput(binding.etContent)
            }
        }
    }

    /**
     * The loading view shown here is hidden by the shareDetail collector; it is also called again
     * after each successful publish.
     */
    fun loadData() {
        showLoading()
        mViewModel.getShareDetail(mShareId)
    }

    private fun publishComment() {
        showLoading()
        mViewModel.publishComment(
            CommentContentBody(
                comment = mContent,
                shareId = mShareId
            )
        )
    }

    /**
     * The reply body carries the parent comment's text in comment, its id in commentId, and the
     * typed text in reply.
     */
    private fun publishReply() {
        // With no selected comment, comment and commentId are sent as null.
        showLoading()
        mViewModel.publishReply(
            CommentContentBody(
                comment = mComment?.comment,
                commentId = mComment?.commentId,
                reply = mContent,
                shareId = mShareId
            )
        )
    }

    /**
     * Each collector restarts whenever the activity reaches STARTED and is cancelled below it.
     * When the flow's replay cache holds a value, the newest cached value is handled instead of
     * the emitted one, and the cache is then cleared so that a later restart does not deliver the
     * same result again.
     */
    private fun launchAndCollect() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.shareDetail.collect { apiResult ->
                    if (mViewModel.shareDetail.replayCache.isNotEmpty()) {
                        val cachedResult = mViewModel.shareDetail.replayCache.last()
                        hideLoading()
                        cachedResult.handleResult({
                            mShareInfo = cachedResult.data
                            updateView(cachedResult.data)
                        })
                        mViewModel.shareDetail.resetReplayCache()
                        return@collect
                    }

                    // Reached only when the replay cache is already empty, so the emitted value is
                    // handled directly.
                    hideLoading()
                    apiResult.handleResult({
                        mShareInfo = apiResult.data
                        updateView(apiResult.data)
                    })
                }
            }
        }

        // After a comment is published, the input is cleared and hidden and the detail is reloaded
        // so the new comment is listed.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.publishComment.collect { apiResult ->
                    if (mViewModel.publishComment.replayCache.isNotEmpty()) {
                        val cachedResult = mViewModel.publishComment.replayCache.last()
                        hideLoading()
                        cachedResult.handleResult({
                            hideInputView()
                            loadData()
                        })
                        mViewModel.publishComment.resetReplayCache()
                        return@collect
                    }

                    hideLoading()
                    apiResult.handleResult({
                        hideInputView()
                        loadData()
                    })
                }
            }
        }

        // Same handling as for comments: clear and hide the input, then reload the detail so the
        // new reply appears.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.publishReply.collect { apiResult ->
                    if (mViewModel.publishReply.replayCache.isNotEmpty()) {
                        val cachedResult = mViewModel.publishReply.replayCache.last()
                        hideLoading()
                        cachedResult.handleResult({
                            hideInputView()
                            loadData()
                        })
                        mViewModel.publishReply.resetReplayCache()
                        return@collect
                    }

                    hideLoading()
                    apiResult.handleResult({
                        hideInputView()
                        loadData()
                    })
                }
            }
        }

        // No loading view is shown for likes. A result flips the stored state and adjusts the
        // count by one: liked with 5 likes becomes not liked with 4. Nothing happens if the detail
        // has not loaded yet.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.likeShare.collect { apiResult ->
                    if (mViewModel.likeShare.replayCache.isNotEmpty()) {
                        val cachedResult = mViewModel.likeShare.replayCache.last()
                        cachedResult.handleResult({
                            // 切换点赞状态并更新点赞数量
                            mShareInfo?.run {
                                if (liked) {
                                    liked = false
                                    likeCount--
                                } else {
                                    liked = true
                                    likeCount++
                                }
                                updateLikeView(liked, likeCount)
                            }
                        })
                        mViewModel.likeShare.resetReplayCache()
                        return@collect
                    }

                    apiResult.handleResult({
                        // 切换点赞状态并更新点赞数量
                        mShareInfo?.run {
                            if (liked) {
                                liked = false
                                likeCount--
                            } else {
                                liked = true
                                likeCount++
                            }
                            updateLikeView(liked, likeCount)
                        }
                    })
                }
            }
        }
    }

    /**
     * A null detail leaves the whole page as it was.
     */
    fun updateView(data: ShareInfo?) {
        if (data == null) {
            return
        }
        binding.tvShareName.text = data.name
        binding.tvSharePhone.text = data.mobile
        binding.tvShareTime.text = data.createTime
        binding.tvShareContent.text = data.content
        binding.tvShareAddress.text = data.area?.fullName
        binding.tvLookCount.text = data.visitNumber.toString() + "浏览"
        // 分享内容
        if (data.content.isNullOrEmpty()) {
            binding.tvShareContent.visibility = View.GONE
        } else {
            binding.tvShareContent.visibility = View.VISIBLE
            binding.tvShareContent.text = data.content
        }
        // 分享图片
        setImageVisibility(binding.ivShareImg1, data.images?.getOrNull(0))
        setImageVisibility(binding.ivShareImg2, data.images?.getOrNull(1))
        setImageVisibility(binding.ivShareImg3, data.images?.getOrNull(2))
        // 评论列表
        mAdapter.setCanReply(mUserInfo?.id == data.userId)
        val params = binding.rvComment.layoutParams as ConstraintLayout.LayoutParams
        // With no comments, the list gets zero height and is pinned to the parent's bottom so the
        // empty view fills the remaining space; otherwise it wraps its rows and the bottom
        // constraint is removed.
        if (data.comments.isNullOrEmpty()) {
            binding.tvCommentCount2.text = "评论（0条）"
            params.height = 0
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            mAdapter.showEmptyView(this, "暂无评论")
        } else {
            // Shows the count in the header, so 3 comments give 评论（3条）.
            binding.tvCommentCount2.text = "评论（${data.comments!!.size}条）"
            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            mAdapter.setList(data.comments)
        }
        binding.rvComment.layoutParams = params
        // 评论数量
        binding.tvCommentCount.text = data.comments?.run {
            size.toString()
        } ?: "0"
        // 点赞
        updateLikeView(data.liked, data.likeCount)

        // mAutoShowKeyboard is cleared after use, so only the first successful detail load opens
        // the input.
        if (mAutoShowKeyboard) {
            mAutoShowKeyboard = false
            isComment = true
            showInputView()
        }
    }

    /**
     * Hides the view for a null or empty URL; otherwise loads the image with Glide, and a tap
     * opens BigImageActivity with the URL under key_image_url.
     */
    private fun setImageVisibility(imgView: ImageView, imgUrl: String? = null) {
        if (imgUrl.isNullOrEmpty()) {
            imgView.visibility = View.GONE
        } else {
            imgView.visibility = View.VISIBLE
            Glide.with(this)
                .load(imgUrl)
                .into(imgView)
            imgView.setOnClickListener { startToBigImageActivity(imgUrl) }
        }
    }

    private fun startToBigImageActivity(url: String?) {
        Intent(this, BigImageActivity::class.java).apply {
            putExtra("key_image_url", url)
        }.run {
            startActivity(this)
        }
    }

    /**
     * Shows the input bar, makes the field focusable and opens the keyboard on it.
     */
    private fun showInputView() {
        binding.clytContent.setVisible()
        binding.etContent.setFocusable(true)
        KeyboardUtils.showSoftInput(binding.etContent)
    }

    /**
     * Clearing the text first means stale text and an enabled publish button never carry over into
     * the next comment or reply.
     */
    fun hideInputView() {
        binding.etContent.setText("")
        KeyboardUtils.hideSoftInput(binding.etContent)
        binding.clytContent.setGone()
    }

    /**
     * Sets both the hand icon and the number shown beside it from the given values.
     */
    fun updateLikeView(liked: Boolean, likeCount: Int) {
        binding.ivHand.setImageResource(
            if (liked) {
                R.drawable.iv_hand_selected
            } else {
                R.drawable.iv_hand_normal
            }
        )
        binding.tvLikeCount.text = likeCount.toString()
    }

    /**
     * The system back key and the title's back action both go through finishPage, so the caller
     * receives RESULT_OK either way.
     */
    override fun onBackPressed() {
        finishPage()
    }

    private fun finishPage() {
        setResult(RESULT_OK)
        finish()
    }
}
