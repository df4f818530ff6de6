/*
 * Renders a homework chat as a multi-type list. Each item's itemType picks the row layout and
 * isLocal picks the side it is drawn on; UpFetchModule lets the list load earlier items near the
 * top. convert calls bindItem, which first binds the header and then the text, image, voice or
 * video body. The header stores the item's dataKey in otherKey before the avatar loads, so the
 * avatar relies on that order. Image taps go through one shared listener that previews only
 * entries not marked itemIsGone.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.callback.ImageClickListener
import com.blankj.utilcode.util.CloneUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.HomeworkChatCorrect
import com.lorrovex.hyxs.databean.HomeworkResources
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.helper.LocalKvStore
import com.lorrovex.hyxs.helper.EmojiDataHelper
import com.lorrovex.hyxs.widget.recycler.ImageGridView
import app.constants.ChatMessageType

/**
 * 作业聊天列表适配器。
 *
 * - 图片类型支持本地占位与远端数据混合渲染
 */
class HomeworkChatAdapter(private val activity: AppCompatActivity) :
    BaseMultiItemQuickAdapter<HomeworkChatCorrect, BaseViewHolder>(),
    UpFetchModule {

    /**
     * Read once when the adapter is built, so a later change of the current student does not reach
     * this adapter.
     */
    private val teaKey = LocalKvStore.instance.nowStudent.teaKey
    /**
     * Overwritten on every header bind with that item's dataKey, so it only holds the value from
     * the most recent bind.
     */
    private var otherKey = ""
    private var emptyText = ""

    private val imageClickListener = object : ImageClickListener<HomeworkResources> {
        override fun onImageClick(
            d: HomeworkResources,
            position: Int,
            data: MutableList<HomeworkResources>,
            strData: MutableList<String>
        ) {
            // 仅预览未隐藏的图片
            val imageList = data.filter { !it.itemIsGone }.map { it.url }.toMutableList()
            // 计算隐藏的占位项数量
            val offset = data.filter { it.itemIsGone }.size
            // 修正索引
            val index = position - offset
            // Hidden entries are subtracted from the tapped position: with three entries of which
            // the first two are hidden, offset is 2 and a tap at position 2 previews index 0.
            PictureSelectorHelper.previewImages(activity, imageList, index)
        }

        override fun onImageLongClick(
            d: HomeworkResources,
            position: Int,
            data: MutableList<HomeworkResources>,
            strData: MutableList<String>
        ) {
        }
    }

    init {
        addItemType(ChatMessageType.TEXT.code, R.layout.item_homework_chat_text)
        addItemType(ChatMessageType.IMAGE.code, R.layout.item_homework_chat_image)
        addItemType(ChatMessageType.VOICE.code, R.layout.item_homework_chat_voice)
        addItemType(ChatMessageType.VIDEO.code, R.layout.item_homework_chat_video)
        // ERROR items reuse the text layout, but bindItem has no branch for them, so only their
        // header is bound.
        addItemType(ChatMessageType.ERROR.code, R.layout.item_homework_chat_text)
        // Taps on either avatar are reported through the adapter's child click listener.
        addChildClickViewIds(R.id.imgHeadTea,R.id.imgHeadUser)
    }

    /** 绑定图片布局 */
    private fun bindImages(holder: BaseViewHolder, item: HomeworkChatCorrect) {

        item.images.isEmpty()
        val view = holder.getView<ImageGridView>(
            if (item.isLocal) R.id.imgChatLocal else R.id.imgChatRemote
        )
        view.run {
            spanCount = 3
            setOnImageItemClickListener(imageClickListener)
            glideLoadType = GlideHelper.TransformType.ROUNDED
        }

        // Local messages with one or two images get blank entries put in front, so the row holds
        // three entries in the three-column grid; other counts and all remote messages use the
        // list as it is.
        val images = if (item.isLocal) {
            when (item.images.size) {
                2 -> {
                    (CloneUtils.deepClone(item.images, TwoImageListToken().type) as MutableList<HomeworkResources>)
                        .apply {
                            // The padding goes into a deep copy, so item.images keeps its size and
                            // the next bind of the same item pads again from the real count.
                            this.add(0, HomeworkResources("", "", ""))
                        }
                }
                1 -> {
                    (CloneUtils.deepClone(item.images, OneImageListToken().type) as MutableList<HomeworkResources>)
                        .apply {
                            this.addAll(0, listOf(HomeworkResources("", "", ""), HomeworkResources("", "", "")))
                        }
                }
                else -> {
                    item.images
                }
            }
        } else {
            item.images
        }
        view.setData(images)
    }

    /** 绑定文本布局 */
    private fun bindText(holder: BaseViewHolder, item: HomeworkChatCorrect) {
        holder.setText(
            if (item.isLocal) R.id.tvChatLocal else R.id.tvChatRemote,
            EmojiDataHelper.getEmoticonByString(context, item.content, "")
        )
    }

    /** 绑定视频布局 */
    private fun bindVideo(holder: BaseViewHolder, item: HomeworkChatCorrect) {
        val videoLength = if (item.isLocal) R.id.tvVideoLocal else R.id.tvVideoRemote
        val videoCover = if (item.isLocal) R.id.imgVideoLocal else R.id.imgVideoRemote
        // Only the first video is shown; with an empty list the length and cover views keep
        // whatever the reused holder last had.
        item.videos.getOrNull(0)?.run {
            holder.setText(videoLength, length)
            GlideHelper.loader.loadImage(cover, holder.getView<ImageView>(videoCover), GlideHelper.TransformType.ROUNDED)
        }
    }

    /** 绑定语音布局 */
    private fun bindVoice(holder: BaseViewHolder, item: HomeworkChatCorrect) {
        val voiceLength = if (item.isLocal) R.id.tvVoiceLocal else R.id.tvVoiceRemote
        item.voices.getOrNull(0)?.run {
            holder.setText(voiceLength, length)
        }
    }

    /** 绑定头像布局 */
    private fun bindAvatar(isLocal: Boolean, holder: BaseViewHolder) {
        // Local messages draw into imgHeadTea and remote ones into imgHeadUser.
        val headIcon = if (isLocal) R.id.imgHeadTea else R.id.imgHeadUser
        // Local messages use teaKey as the avatar, and others use otherKey, the sender's dataKey.
        val avatar = if (isLocal) teaKey else otherKey
        GlideHelper.loader.loadAvatar(avatar,holder.getView(headIcon),true,GlideHelper.TransformType.CIRCLE)
    }

    /** 绑定头部布局 */
    private fun bindHeader(holder: BaseViewHolder, item: HomeworkChatCorrect) {
        holder.setText(R.id.tvChatTime, item.time)
        setSideVisibility(item.isLocal, holder)
        // Must run before bindAvatar, which reads otherKey for remote messages; otherwise the row
        // would show the previously bound item's avatar.
        otherKey = item.dataKey
        bindAvatar(item.isLocal, holder)
    }

    /** 设置左右边头像是否可见 */
    private fun setSideVisibility(isLocal: Boolean, holder: BaseViewHolder) {
        // setGone(id, true) hides the view: a local message hides llChatLocal and shows
        // llChatRemote, and a remote message does the reverse.
        if (isLocal) {
            holder.setGone(R.id.llChatLocal, true)
            holder.setGone(R.id.llChatRemote, false)
        } else {
            holder.setGone(R.id.llChatLocal, false)
            holder.setGone(R.id.llChatRemote, true)
        }
    }

    protected fun bindItem(holder: BaseViewHolder, item: HomeworkChatCorrect) {
        bindHeader(holder, item)
        when (item.itemType) {
            ChatMessageType.TEXT.code -> bindText(holder, item)
            ChatMessageType.IMAGE.code -> bindImages(holder, item)
            ChatMessageType.VOICE.code -> bindVoice(holder, item)
            ChatMessageType.VIDEO.code -> bindVideo(holder, item)
        }
    }

    override fun convert(holder: BaseViewHolder, item: HomeworkChatCorrect) {
        bindItem(holder, item)
    }


}
