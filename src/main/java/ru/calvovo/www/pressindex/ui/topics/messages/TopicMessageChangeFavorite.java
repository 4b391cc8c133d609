/*
 * Callback that is passed one topic message reported as changed.
 */
package ru.calvovo.www.pressindex.ui.topics.messages;

import ru.calvovo.www.pressindex.repository.topics.models.TopicMessage;

public interface TopicMessageChangeFavorite {

    void notifyItemChanged(TopicMessage pTopicMessage);

}
