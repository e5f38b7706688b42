package xww

import xww.SharedFuncs._
import xww.io.{StdinBuffer, StdoutWriter}

/**
 * Reads numbers, one a line, from standard input, logs each of them and their sum.
 */
object Example {
  def main(args: Array[String]): Unit = {
    val lines = logProcess(StdinBuffer.getLines().toList, "Reading numbers from standard input")
    var sum = 0.0
    for ((line, i) <- lines.zipWithIndex) {
      if (line.isEmpty) logError("Empty line", s"Line ${i + 1} is empty")
      else try {
        val number = line.toDouble
        log(s"Number: $number", writer = StdoutWriter)
        sum += number
      } catch {
        case e: NumberFormatException => logException(e)
      }
    }
    log(s"Sum: $sum")
  }
}
