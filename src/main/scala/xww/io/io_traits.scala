package xww.io

/**
 * Declares print and println overloads for objects, char arrays, strings and each primitive type,
 * plus a varargs printf; every method returns Unit.
 */
trait writer{
  def print(any: AnyRef)
  def print(chars: Array[Char])
  def print(b: Boolean)
  def print(c: Char)
  def print(i: Int)
  def print(l: Long)
  def print(f: Float)
  def print(d: Double)
  def print(s: String)
  def printf(s: String, args: AnyRef*)
  def println()
  def println(any: AnyRef)
  def println(chars: Array[Char])
  def println(b: Boolean)
  def println(c: Char)
  def println(i: Int)
  def println(l: Long)
  def println(f: Float)
  def println(d: Double)
  def println(s: String)
}
/**
 * Only toString is defined here; all the print methods stay abstract.
 */
trait standardWriter extends writer {
  override def toString(): String = "Standard console output"
}
trait standardReader{
  override def toString(): String = "Standard console input"
}
/**
 * Being a single object, every caller reads from the same stdin buffer.
 */
object StdinBuffer extends scala.io.BufferedSource(System.in) {
  override def toString(): String = "Standard console input"
}
/**
 * The true argument turns on auto-flush, so println and printf push output out at once.
 */
object StdoutWriter extends java.io.PrintWriter(System.out, true) {
  override def toString(): String = "Standard console output"
}
