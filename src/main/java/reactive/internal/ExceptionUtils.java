/*
 * Holds the shared terminal sentinel that AtomicThrowable swaps in to close error collection, plus
 * helpers for null checks and rethrowing.
 */
package reactive.internal;

public final class ExceptionUtils {

	public static final Throwable TERMINATED = new TerminalException();

	public static final class TerminalException extends Throwable {
		private static final long serialVersionUID = -4649703670690200604L;

		public TerminalException() {
			super("No further exceptions");
		}

		/**
		 * Skips stack capture, so the single static sentinel is cheap to build.
		 */
		@Override
		public Throwable fillInStackTrace() {
			return this;
		}
	}

	public static NullPointerException nullPointer(String message) {
		return new NullPointerException(message
				+ " Null values are generally not allowed in 3.x operators and sources.");
	}

	public static <T> T requireNonNull(T obj, String message) {
		if (obj == null) {
			throw nullPointer(message);
		}
		return obj;
	}

	/**
	 * Errors are thrown here; a RuntimeException is returned as is and a checked one is wrapped,
	 * for the caller to throw.
	 */
	public static RuntimeException rethrowOrWrap(Throwable e) {
		if (e instanceof Error) {
			throw (Error) e;
		}
		if (e instanceof RuntimeException) {
			return (RuntimeException) e;
		}
		return new RuntimeException(e);
	}
}
