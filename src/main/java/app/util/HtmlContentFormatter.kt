package app.util

/**
 * description 用于处理HTML内容的工具类
 * 通过替换HTML中的标签样式（如 img、video、table 等）来确保内容在WebView等显示时能够适应窗口宽度。
 */
object HtmlContentFormatter {
  /** The object itself, for callers that write HtmlContentFormatter.instance. */
  val instance get() = this

  /**
   * 替换HTML内容中的图片、视频、表格等样式，确保它们在显示时适应窗口宽度。
   *
   * @param htmlContent 要处理的HTML内容字符串。
   * @return 返回经过样式替换后的HTML字符串。
   */
  fun fitHtmlContent(htmlContent: String): String {
    // Plain text replacement: a tag that already has a style attribute ends up with a second one.
    var processedContent = htmlContent
    // 替换图片标签的样式
    processedContent = processedContent.replace(
      "<img",
      "<img style='max-width:100%;height:auto;'"
    )
    // 替换视频标签的样式
    processedContent = processedContent.replace(
      "<video",
      "<video style='max-width:100%;height:auto;'"
    )
    // 替换表格标签的样式
    processedContent = processedContent.replace(
      "<table",
      "<table style='width:100%;'"
    )
    return processedContent
  }
}
