/*
 * Checks the SharedFuncs logging helpers by capturing their output and matching it with regular
 * expressions. log and logProcess are given a writer over an in-memory buffer, while logError and
 * logException output is captured through stderr. Timestamps are matched only as a bracketed `.+`,
 * so the tests never depend on the current time.
 */
package xww

import java.io.{ByteArrayOutputStream, PrintWriter, StringWriter}
import org.junit.Assert._
import org.junit.Test
import xww.SharedFuncs._

class SharedFuncsTest {
  /**
   * Because f is by-name, it runs only inside Console.withErr, so Console.err is redirected for
   * that block alone.
   */
  def stderr(f: => Unit): String = {
    val err = new ByteArrayOutputStream
    Console.withErr(err)(f)
    err.toString
  }

  @Test def logWritesInfoAndTimeAndForcesFlush(): Unit = {
    val bytes = new ByteArrayOutputStream
    // No flush is called on this PrintWriter, so the bytes appear only if forceFlush makes log
    // flush.
    log("info", writer = new PrintWriter(bytes), forceFlush = true)
    assertTrue(bytes.toString.matches("info    \\[.+\\]\\R"))
    val out = new StringWriter
    log("info", withTime = false, writer = new PrintWriter(out))
    assertTrue(out.toString.matches("info\\R"))
  }

  @Test def logProcessReturnsResultAfterLabelAndOk(): Unit = {
    val out = new StringWriter
    assertEquals(3, logProcess(1 + 2, "sum", writer = new PrintWriter(out)))
    assertTrue(out.toString.matches("sum    \\[.+\\] \\.{6}OK    \\[.+\\]\\R"))
    val untimed = new StringWriter
    logProcess(3, "sum", withTime = false, writer = new PrintWriter(untimed))
    assertTrue(untimed.toString.matches("sum \\.{6}OK\\R"))
  }

  @Test def logProcessFlushesLabelAndPassesExceptionWithoutOk(): Unit = {
    val bytes = new ByteArrayOutputStream
    try {
      logProcess(sys.error("boom"), "fail", writer = new PrintWriter(bytes))
      fail()
    } catch {
      case e: RuntimeException => assertEquals("boom", e.getMessage)
    }
    // The label and its dots must already be in the buffer even though the body threw, and no OK
    // follows.
    assertTrue(bytes.toString.matches("fail    \\[.+\\] \\.{6}"))
  }

  @Test def logErrorPrintsTitleOnlyWhenGiven(): Unit = {
    assertTrue(stderr(logError("Title", "msg")).matches(s"Title \\[ERROR at .+ \\]\\R$separatorLine\\Rmsg\\R"))
    assertTrue(stderr(logError(errMsg = "msg")).matches(s"$separatorLine\\Rmsg\\R"))
  }

  @Test def logExceptionPrintsClassMessageAndTrace(): Unit = {
    val text = stderr(logException(new IllegalStateException("broken")))
    assertTrue(text.contains("class java.lang.IllegalStateException\nbroken\n"))
    assertTrue(text.contains("SharedFuncsTest.scala"))
  }
}
