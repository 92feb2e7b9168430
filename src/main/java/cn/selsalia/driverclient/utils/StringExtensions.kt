package cn.selsalia.driverclient.utils

fun String.isNumber(): Boolean{
    // ASCII digits only; an empty string is not a number.
    val regex = "[0-9]+".toRegex()
    return regex.matches(this)
}
fun combineString(vararg value: Any?): String{
    var output = ""
    value.forEach {
        // Any null or empty argument makes the whole result "".
        if (it?.toString().isNullOrEmpty()) return@combineString ""
        output += it
    }
    return output
}
