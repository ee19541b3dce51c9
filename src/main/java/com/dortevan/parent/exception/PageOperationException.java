/*
 * Unchecked exception with only a message, so callers need not declare it.
 */
package com.dortevan.parent.exception;

@SuppressWarnings("serial")
public class PageOperationException extends RuntimeException {

	public PageOperationException(String msg) {
		super(msg);
	}
}
