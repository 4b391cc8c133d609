/*
 * Empty reply type, so no fields are read from the feedback response.
 */
package ru.calvovo.www.pressindex.repository.settings.responses;

import java.io.Serializable;

public class FeedbackResponse implements Serializable {
}
