package com.sybase.djc.security;

import com.sybase.djc.util.FormatBuffer;

//----------------------------------------------------------------------------------------
// This class is generated. Do not Edit!!
//----------------------------------------------------------------------------------------
public final class RoleBasedAccessControl_DJC extends RoleBasedAccessControl {
    @Override
    public String formatMissingRoleParameter(String method) {
        FormatBuffer _$buf = new FormatBuffer();

		_$buf.append("");

		_$buf.format(method);

		_$buf.append(": missing role parameter");

		String result = _$buf.toString();
		return result;

    }

    @Override
    public String formatMissingToRoleParameter(String method) {
        FormatBuffer _$buf = new FormatBuffer();

		_$buf.append("");

		_$buf.format(method);

		_$buf.append(": missing toRole parameter");

		String result = _$buf.toString();
		return result;

    }

    @Override
    public String formatMissingUserParameter(String method) {
        FormatBuffer _$buf = new FormatBuffer();

		_$buf.append("");

		_$buf.format(method);

		_$buf.append(": missing user parameter");

		String result = _$buf.toString();
		return result;

    }

 }
