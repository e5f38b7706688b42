/*
 * Tests that StdinBuffer reads lines from System.in and that StdoutWriter.println writes to
 * System.out, each swapping the global stream for an in-memory one and restoring it in finally.
 */
package xww

import java.io.{ByteArrayInputStream, ByteArrayOutputStream, PrintStream}
import org.junit.Assert._
import org.junit.Test
import xww.io.{StdinBuffer, StdoutWriter}

class IoTest {
  @Test def stdinBufferReadsLinesOfSystemIn(): Unit = {
    val in = System.in
    System.setIn(new ByteArrayInputStream("1\n2\n".getBytes))
    try assertEquals(List("1", "2"), StdinBuffer.getLines().toList)
    finally System.setIn(in)
  }

  @Test def stdoutWriterPrintlnReachesSystemOutAtOnce(): Unit = {
    val out = System.out
    val bytes = new ByteArrayOutputStream
    System.setOut(new PrintStream(bytes))
    try StdoutWriter.println("line")
    finally System.setOut(out)
    // The check runs after the real stream is restored and without any explicit flush, so it
    // passes only if println's output has already reached the byte buffer.
    assertEquals("line\n", bytes.toString)
  }
}
