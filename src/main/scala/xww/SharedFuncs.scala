/*
 * Writes timestamped log and error text, using the standard error stream for errors and an
 * auto-flushing stdout writer by default for progress lines.
 */
package xww

/**
  * Functions shared across all classes/objects
  */

object SharedFuncs {

  import java.util.Date

  /**
   * A def, so each call builds a new Date and every log line shows the time it was written.
   */
  def now = new Date

  val separatorLine = "-" * 80

  def logException(exception: Exception): Unit = {
    Console.err.println(
      s"Error occurred on $now\n" +
        s"$separatorLine\n" +
        s"${exception.getClass}\n" +
        s"${exception.getMessage}\n" +
        s"${exception.getStackTraceString}"
    )
  }

  def logError(errTitle: String = "", errMsg: String): Unit = {
    // An empty title, the default, skips the heading and prints only the separator and message.
    if (errTitle.nonEmpty) Console.err.println(s"$errTitle [ERROR at ${now} ]")
    Console.err.println(separatorLine)
    Console.err.println(errMsg)
  }

  val defaultWriter = new java.io.PrintWriter(Console.out, true)

  private def stamped(text: String, withTime: Boolean) = if (withTime) s"$text    [${now}]" else text

  def log(info: String, withTime: Boolean = true, writer: java.io.PrintWriter = defaultWriter, forceFlush: Boolean = false): Unit = {
    writer.println(stamped(info, withTime))
    if (forceFlush) writer.flush
  }

  def logProcess[T](f: => T, info: String, withTime: Boolean = true, writer: java.io.PrintWriter = defaultWriter): T = {
    writer.print(s"${stamped(info, withTime)} ......")
    // print does not trigger auto-flush, so flushing here makes the "......" prefix appear before
    // f runs.
    writer.flush()
    // If f throws, "OK" is never written and the exception propagates, leaving the line
    // unterminated.
    val res: T = f
    writer.println(stamped("OK", withTime))
    res
  }

}
