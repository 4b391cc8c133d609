/*
 * Empty type for the logout reply; no fields are read from its body.
 */
package ru.calvovo.www.pressindex.repository.auth.responses;

import java.io.Serializable;

public class LogoutResponse implements Serializable {}
