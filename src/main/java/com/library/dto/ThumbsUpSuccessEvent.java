package com.library.dto;

/**
 * Posted on EventBus when an article was liked.
 */
public class ThumbsUpSuccessEvent {
}
