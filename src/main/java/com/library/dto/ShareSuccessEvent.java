package com.library.dto;

/**
 * Posted on EventBus when an article was shared.
 */
public class ShareSuccessEvent {
}
