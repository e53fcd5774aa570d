#!/bin/sh
# Stand-in for the IDL-to-Java compiler of a jaguar jar's package, which the tree does not hold: it generates nothing.
echo "jaguar-compiler stand-in: nothing generated for $*"
