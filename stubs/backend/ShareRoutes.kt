// Backend stand-in: an in-memory replacement for the freight platform's HTTP API, for runs and tests on this machine.
package stubs.backend

/** A node of the platform's area tree: province, city, district; [lat]/[lng] its centre. */
data class AreaNode(
    val areaCode: Int = 0,
    val name: String = "",
    val lat: Double? = null,
    val lng: Double? = null,
    val childList: List<AreaNode> = emptyList(),
)

/** A reply to a comment. */
data class ShareReply(val replyId: String = "", val userId: Long = 0, val reply: String = "", val createTime: String = "")

/** A comment on a post, with its replies, oldest first. */
data class ShareComment(
    val commentId: String = "",
    val userId: Long = 0,
    val comment: String = "",
    val createTime: String = "",
    val replies: MutableList<ShareReply> = mutableListOf(),
)

/** A post of the share community; [adCode] the district it was posted from, [likes] the ids of the drivers who like it. */
data class SharePost(
    val shareId: String = "",
    val userId: Long = 0,
    val content: String = "",
    val images: List<String> = emptyList(),
    val adCode: String? = null,
    val city: String? = null,
    val fullName: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val createTime: String = "",
    var visitNumber: Int = 0,
    val likes: MutableSet<Long> = mutableSetOf(),
    val comments: MutableList<ShareComment> = mutableListOf(),
)

/** The seed's `share` part. */
class ShareSeed(
    val areas: List<AreaNode> = emptyList(),
    val posts: List<SharePost> = emptyList(),
)

/** What the share community's endpoints keep. */
class ShareState(seed: ShareSeed) {
    val areas: List<AreaNode> = seed.areas
    val posts: MutableList<SharePost> = seed.posts.map { p ->
        p.copy(likes = p.likes.toMutableSet(), comments = p.comments.map { it.copy(replies = it.replies.toMutableList()) }.toMutableList())
    }.toMutableList()
    var nextId: Int = 100
}

/** A province or city code without its trailing "00" pairs, the prefix of the district codes under it. */
private fun areaPrefix(code: Int): String {
    var text = code.toString()
    while (text.length > 2 && text.endsWith("00")) text = text.dropLast(2)
    return text
}

/** The tree as the app's AreaInfo (share community). */
private fun areaInfo(node: AreaNode, parentCode: Int?): Map<String, Any?> =
    mapOf("name" to node.name, "areaCode" to node.areaCode, "parentCode" to parentCode, "childList" to node.childList.map { areaInfo(it, node.areaCode) })

private fun Call.person(id: Long) = state.driverById(id)

private fun Call.commentView(c: ShareComment) = mapOf(
    "commentId" to c.commentId, "comment" to c.comment, "name" to person(c.userId)?.name, "mobile" to person(c.userId)?.phone,
    "createTime" to c.createTime, "reply" to c.replies.map { replyView(it, c) },
)

private fun Call.replyView(r: ShareReply, c: ShareComment) = mapOf(
    "replyId" to r.replyId, "reply" to r.reply, "name" to person(r.userId)?.name, "mobile" to person(r.userId)?.phone,
    "createTime" to r.createTime, "comment" to c.comment,
)

/** A post as the app's ShareInfo, [ShareInfo.liked] for the signed-in driver. */
private fun Call.shareView(p: SharePost) = mapOf(
    "shareId" to p.shareId, "userId" to p.userId, "name" to person(p.userId)?.name, "mobile" to person(p.userId)?.phone,
    "content" to p.content, "images" to p.images, "createTime" to p.createTime, "visitNumber" to p.visitNumber,
    "likeCount" to p.likes.size, "liked" to (driver.id in p.likes),
    "area" to mapOf("adCode" to p.adCode, "city" to p.city, "fullName" to p.fullName, "lat" to p.lat, "lon" to p.lon),
    "comments" to p.comments.map { commentView(it) },
)

private fun Call.post(shareId: String?): SharePost = state.share.posts.firstOrNull { it.shareId == shareId } ?: refuse("分享不存在")

private fun <T> paged(items: List<T>, pageNo: Int, pageSize: Int) =
    mapOf("list" to items.drop((pageNo - 1).coerceAtLeast(0) * pageSize).take(pageSize), "total" to items.size)

/** The endpoints of the share community and the area tree. */
internal val shareRoutes: List<Route> = routeTable {
    get("fp-system/admin-api/system/areaInfo/getAreaInfoTree") { state.share.areas.map { areaInfo(it, null) } }

    // areaCode -1: the driver's own posts; null: all; else the posts from that province or city
    post("fp-business/comment/list/share") {
        val areaCode = body.get("areaCode")?.takeIf { !it.isJsonNull }?.asInt
        val posts = state.share.posts.filter { p ->
            when (areaCode) {
                null -> true
                -1 -> p.userId == driver.id
                else -> p.adCode?.startsWith(areaPrefix(areaCode)) == true
            }
        }.sortedByDescending { it.createTime }
        paged(posts.map { shareView(it) }, body.get("pageNo")?.asInt ?: 1, body.get("pageSize")?.asInt ?: 20)
    }
    get("fp-business/comment/likeShare") {
        val p = post(query("shareId"))
        if (!p.likes.remove(driver.id)) p.likes += driver.id
        true
    }
    get("fp-business/comment/getDetail") {
        val p = post(query("shareId"))
        p.visitNumber++
        shareView(p)
    }
    post("fp-business/comment/publish/share") {
        val content = body.get("content")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        val images = body.getAsJsonArray("images")?.map { it.asString }.orEmpty()
        if (content.isBlank() && images.isEmpty()) refuse("请输入分享内容")
        if (content.length > 100) refuse("分享内容不能超过100字")
        if (images.size > 3) refuse("最多上传3张图片")
        val area = body.getAsJsonObject("area")
        fun field(name: String) = area?.get(name)?.takeIf { !it.isJsonNull }
        state.share.posts += SharePost(
            "S" + state.share.nextId++, driver.id, content, images, field("adCode")?.asString, field("city")?.asString,
            field("fullName")?.asString, field("lat")?.asDouble, field("lon")?.asDouble, now(),
        )
        true
    }
    post("fp-business/comment/publishComment") {
        val p = post(body.get("shareId")?.asString)
        val text = body.get("comment")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        if (text.isBlank()) refuse("请输入评论内容")
        p.comments += ShareComment("C" + state.share.nextId++, driver.id, text, now())
        true
    }
    post("fp-business/comment/publishReply") {
        val p = post(body.get("shareId")?.asString)
        val commentId = body.get("commentId")?.takeIf { !it.isJsonNull }?.asString
        val c = p.comments.firstOrNull { it.commentId == commentId } ?: refuse("评论不存在")
        val text = body.get("reply")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        if (text.isBlank()) refuse("请输入回复内容")
        c.replies += ShareReply("R" + state.share.nextId++, driver.id, text, now())
        true
    }
    // comments by others on the driver's posts
    post("fp-business/comment/list/myComments") {
        val items = state.share.posts.filter { it.userId == driver.id }.flatMap { p ->
            p.comments.filter { it.userId != driver.id }.map { c -> p to mapOf("comment" to commentView(c)) }
        }
        paged(items.map { (p, extra) -> shareItem(p) + extra }.reversed(), body.get("pageNo")?.asInt ?: 1, body.get("pageSize")?.asInt ?: 20)
    }
    // replies by others to the driver's comments
    post("fp-business/comment/list/myReply") {
        val items = state.share.posts.flatMap { p ->
            p.comments.filter { it.userId == driver.id }.flatMap { c ->
                c.replies.filter { it.userId != driver.id }.map { r -> p to mapOf("reply" to replyView(r, c)) }
            }
        }
        paged(items.map { (p, extra) -> shareItem(p) + extra }.reversed(), body.get("pageNo")?.asInt ?: 1, body.get("pageSize")?.asInt ?: 20)
    }
}

/** The post's part of a CommentAndReplyInfo. */
private fun shareItem(p: SharePost) = mapOf(
    "shareId" to p.shareId, "content" to p.content, "images" to p.images, "visitNumber" to p.visitNumber, "likeCount" to p.likes.size,
)
