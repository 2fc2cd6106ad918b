/*
 * Records how a bridge call settles a promise, for a test to read once the call returns. resolve
 * sets settled and value. Every reject overload goes through fail, which sets settled, the code
 * and any throwable, and drops messages and user info.
 */
package bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

/** A JavaScript promise as the bridge settles it: what it resolved, or the code it was rejected with. */
final class Answer implements Promise {
  boolean settled;
  Object value;
  String code;
  Throwable error;

  /**
   * A later call overwrites an earlier one; settled never blocks a second settlement.
   */
  private void fail(String code, Throwable error) {
    settled = true;
    this.code = code;
    this.error = error;
  }

  @Override public void resolve(Object value) { settled = true; this.value = value; }
  @Override public void reject(String code, String message) { fail(code, null); }
  @Override public void reject(String code, Throwable error) { fail(code, error); }
  @Override public void reject(String code, String message, Throwable error) { fail(code, error); }
  /**
   * Overloads given no code record "EUNSPECIFIED".
   */
  @Override public void reject(Throwable error) { fail("EUNSPECIFIED", error); }
  @Override public void reject(Throwable error, WritableMap userInfo) { fail("EUNSPECIFIED", error); }
  @Override public void reject(String code, WritableMap userInfo) { fail(code, null); }
  @Override public void reject(String code, Throwable error, WritableMap userInfo) { fail(code, error); }
  @Override public void reject(String code, String message, WritableMap userInfo) { fail(code, null); }
  @Override public void reject(String code, String message, Throwable error, WritableMap userInfo) { fail(code, error); }
  /**
   * The lone argument is the message, so only the default code is kept.
   */
  @Override public void reject(String message) { fail("EUNSPECIFIED", null); }
}
