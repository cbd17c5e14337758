package com.library.dto;

/**
 * Payload of the answers that carry no data.
 */
public class EmptyDto {
}
