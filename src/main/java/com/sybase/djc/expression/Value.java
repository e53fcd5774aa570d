/*
 * Contract for expression values: conversion to boolean, number and text, plus type checks.
 */
package com.sybase.djc.expression;

public interface Value
{
    public boolean booleanValue() throws ErrorValue;
    public Number toNumber() throws ErrorValue;
    public String toString();
    public boolean isNumber();
    public boolean isNull();
}
