package io.http

import okhttp3.Headers
import okhttp3.internal.addHeaderLenient
import okio.BufferedSource

/** Reads header lines from [source]. */
class HeadersReader(private val source: BufferedSource) {
  /** Remaining number of characters that the header lines may still take. */
  private var headerLimit = HEADER_LIMIT.toLong()

  /** Reads header lines up to the first empty line. */
  fun readHeaders(): Headers {
    val headers = Headers.Builder()

    // parse the result headers until the first blank line
    var line: String
    while (true) {
      line = readLine()
      // An empty line ends the header block, and it is not added to the headers.
      if (line.isEmpty()) break
      addHeaderLenient(headers, line)
    }

    return headers.build()
  }

  fun readLine(): String {
    // The remaining budget is passed on each read, so all header lines together are bounded by 256
    // * 1024 characters.
    val line = source.readUtf8LineStrict(headerLimit)
    headerLimit -= line.length.toLong()
    return line
  }

  companion object {
    private const val HEADER_LIMIT = 256 * 1024
  }
}
