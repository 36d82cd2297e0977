package app.ad

/**
 * What a provider reports when an ad request finishes: code and message of the SDK error (0 and ""
 * on success), and the time the request started, in epoch milliseconds.
 */
sealed class AdLoadResult(val code: Int, val message: String, val startTime: Long)

class AdLoadSuccess(startTime: Long) : AdLoadResult(0, "", startTime)

class AdLoadError(code: Int, message: String, startTime: Long) : AdLoadResult(code, message, startTime)
