/*
 * Wraps the certificate-management superclass so that calls pass an access check before reaching
 * it, and exposes a set of those calls to IIOP clients. A remote call enters through $invoke,
 * which maps the operation name to an id through methodIds, splits the ids into groups of 20 and
 * hands the streams to invokeGroup0 or invokeGroup1. Those methods read the arguments with the
 * cached ValueType descriptors, call the public method on this same object and write the result
 * back. Most public methods run their own $checkAccess_ method and then the superclass method,
 * bracketed by TraceLog entry, indent and exit records when their static trace flag is on; the
 * format methods only check access and build a string. Each check method applies the same rule
 * through the shared static securityManager, and the org.omg.CORBA.Object operations only throw
 * MethodNotImplementedException.
 */
package com.sybase.djc.security.sybcert;

import SybCert.CERTINFO;
import SybCert.CERTREQINFO;
import SybCert.SybCertInterface;

import com.sybase.djc.Component;
import com.sybase.djc.MethodNotImplementedException;
import com.sybase.djc.SystemException;
import com.sybase.djc.log.TraceLog;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.RemoteInterface;
import com.sybase.djc.rmi.iiop.SimpleIDL;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.security.CheckAccess;
import com.sybase.djc.security.Role;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FormatBuffer;
import com.sybase.djc.util.IntegerCache;
import com.sybase.djc.util.ThreadContext;

import java.util.HashMap;

import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.DomainManager;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.Policy;
import org.omg.CORBA.Request;
import org.omg.CORBA.SetOverrideType;

/**
 * Final subclass of SybCertImpl that also serves as its own IIOP skeleton (RemoteInterface,
 * SimpleIDL) and access checker (CheckAccess). Every business result comes from the matching super
 * call; this class adds dispatch, checks and tracing around it.
 */
public final class SybCertImpl_DJC extends SybCertImpl implements
        RemoteInterface, SimpleIDL, CheckAccess {

    /**
     * Component descriptor for the implementation class. The dispatcher answers remote _is_a
     * requests through it rather than through this object's own _is_a, which only throws.
     */
    public static Component $djc_component = Component.forClass(SybCertImpl.class);

    /**
     * Operation-name to id table read by $invoke. It is filled in the static block below and not
     * changed afterwards. Ids run from 0 to 21 with no gaps, and a new operation needs both an
     * entry here and a case in the invokeGroup method that its id / 20 selects.
     */
    private static final HashMap methodIds = new HashMap(44);
    static {
        // Id 0 is the standard CORBA type query; invokeGroup0 answers it through $djc_component,
        // not through a superclass method.
        methodIds.put("_is_a", IntegerCache.get(0));
        methodIds.put("changePin", IntegerCache.get(1));
        methodIds.put("deleteCert", IntegerCache.get(2));
        methodIds.put("deleteCertAndPrivateKey", IntegerCache.get(3));
        methodIds.put("deletePrivateKey", IntegerCache.get(4));
        methodIds.put("genCertRequest", IntegerCache.get(5));
        methodIds.put("generateTestCA", IntegerCache.get(6));
        methodIds.put("getCert", IntegerCache.get(7));
        methodIds.put("getCertInfo", IntegerCache.get(8));
        // Attribute-style names share ids with the matching Java accessors, so _get_errMsg and
        // getErrMsg both give 9 and reach the same case; the same holds for fipsMode, privateKeys,
        // trustedCAs and userCertificates.
        methodIds.put("_get_errMsg", IntegerCache.get(9));
        methodIds.put("getErrMsg", IntegerCache.get(9));
        methodIds.put("_get_fipsMode", IntegerCache.get(10));
        methodIds.put("getFipsMode", IntegerCache.get(10));
        methodIds.put("getPrivateKeyInfo", IntegerCache.get(11));
        methodIds.put("_get_privateKeys", IntegerCache.get(12));
        methodIds.put("getPrivateKeys", IntegerCache.get(12));
        methodIds.put("_get_trustedCAs", IntegerCache.get(13));
        methodIds.put("getTrustedCAs", IntegerCache.get(13));
        methodIds.put("_get_userCertificates", IntegerCache.get(14));
        methodIds.put("getUserCertificates", IntegerCache.get(14));
        // Operations that are not in this table, such as exportCert, importCert and the format
        // methods, cannot be reached through $invoke and are available only as direct Java calls
        // on this object.
        methodIds.put("installCert", IntegerCache.get(15));
        methodIds.put("login", IntegerCache.get(16));
        methodIds.put("logout", IntegerCache.get(17));
        methodIds.put("removeTestCA", IntegerCache.get(18));
        methodIds.put("renameLabel", IntegerCache.get(19));
        // Id 20 is the first id of the second group, so _set_fipsMode and setFipsMode are handled
        // by invokeGroup1, not invokeGroup0.
        methodIds.put("_set_fipsMode", IntegerCache.get(20));
        methodIds.put("setFipsMode", IntegerCache.get(20));
        // Id 21 is the highest id; it divides by 20 to 1, like id 20.
        methodIds.put("verifyCert", IntegerCache.get(21));
    }

    /**
     * Marshalling descriptors looked up once at class load and reused by every readObject and
     * writeObject call. Each one is paired with the cast applied to the value it reads, so a
     * descriptor and its cast have to change together.
     */
    private static final ValueType stringType = ValueType
            .getInstance(String.class);
    private static final ValueType certReqInfoType = ValueType
            .getInstance(CERTREQINFO.class);
    private static final ValueType bytesType = ValueType
            .getInstance(byte[].class);
    private static final ValueType certInfoType = ValueType
            .getInstance(CERTINFO.class);
    private static final ValueType stringArrayType = ValueType
            .getInstance(String[].class);

    /**
     * Does nothing here; $invoke still calls it first with the incoming key, so the key is not
     * stored by this class.
     */
    public void $setObjectKey(byte[] $objectKey) {

    }

    /**
     * Builds a client-side reference to this object: the stub instance is created while the class
     * loader of SybCertInterface is pushed as the thread's loader, then given the IDL repository
     * id and an object key taken from SybCertImpl.class.
     */
    public ObjectRef $getObjectRef() {
        // The push returns the previous loader, which the finally block hands back to
        // popClassLoader, so the thread's loader is restored even if creating or configuring the
        // stub throws.
        ClassLoader loader = ThreadContext
                .pushClassLoader(SybCertInterface.class.getClassLoader());
        try {
            ObjectRef ref = SybCert.iiop_stubs.SybCertInterface.$getInstance();
            ref.$setID("IDL:SybCert/SybCertInterface:1.0");
            ref.$setObjectKey(SybCertImpl.class);

            return ref;
        } finally {
            ThreadContext.popClassLoader(loader);
        }
    }

    /**
     * The object is its own skeleton: incoming calls reach $invoke on the same instance that holds
     * the checks and wrappers.
     */
    public RemoteInterface $getSkeleton() {
        return this;
    }

    /**
     * Empty: this class installs no class loader of its own.
     */
    public void $setClassLoader() {
    };

    /**
     * Entry point for remote calls, taking the operation name, the target object key and the
     * request and reply streams. An unknown name raises UnsupportedOperationException, carrying
     * the name, before any argument is read from the input.
     */
    public void $invoke(String $method, byte[] $objectKey,
            ObjectInputStream $input, ObjectOutputStream $output) {
        $setObjectKey($objectKey);

        // The table holds only Integer values, so the cast cannot fail; null means the name has no
        // entry, for example _non_existent or exportCert.
        Integer methodId_ = (Integer) methodIds.get($method);
        if (methodId_ == null) {
            throw new UnsupportedOperationException($method);
        }
        // Integer division picks the group: ids 0 to 19 give 0 and go to invokeGroup0, ids 20 and
        // 21 give 1 and go to invokeGroup1. For verifyCert the id is 21 and 21 / 20 = 1; for
        // renameLabel the id is 19 and 19 / 20 = 0. No other quotient can come out of the table,
        // so the switch needs no default.
        int id = methodId_.intValue();
        // method ids are dispatched in groups of 20
        switch (id / 20) {
        case 0:
            invokeGroup0(id, $input, $output);
            break;
        case 1:
            invokeGroup1(id, $input, $output);
            break;
        }
    }

    /**
     * Decodes and runs operations 0 to 19. Each case reads the arguments in declaration order,
     * calls the public method on this object so the access check and tracing also apply to remote
     * callers, writes the single result and returns. The result_ locals are shared across cases
     * only by type.
     */
    private void invokeGroup0(int id, ObjectInputStream $input,
            ObjectOutputStream $output) {
        boolean result_boolean;
        String result_String;
        String[] result_stringArray;
        byte[] result_bytes;
        CERTINFO result_CERTINFO;
        try {
            switch (id) {
            case 0: {
                // _is_a reads its repository id straight from the CDR stream as a plain string,
                // unlike the other string arguments, which are read as values through readObject
                // with stringType.
                String arg0 = $input._cdrInput.read_string();

                // Answered by the component descriptor; this dispatch calls no $checkAccess method
                // for it.
                result_boolean = $djc_component._is_a(arg0);
                $output.writeBoolean(result_boolean);
                return;
            }
            case 1: {
                // The two strings are read in parameter order; reversing these reads would hand
                // changePin its arguments swapped.
                String arg0 = (String) $input.readObject(stringType);
                String arg1 = (String) $input.readObject(stringType);

                result_boolean = changePin(arg0, arg1);
                $output.writeBoolean(result_boolean);
                return;
            }
            case 2: {
                // Ids 2, 3 and 4 all take one string value and return a boolean, differing only in
                // the method called.
                String arg0 = (String) $input.readObject(stringType);

                result_boolean = deleteCert(arg0);
                $output.writeBoolean(result_boolean);
                return;
            }
            case 3: {
                String arg0 = (String) $input.readObject(stringType);

                result_boolean = deleteCertAndPrivateKey(arg0);
                $output.writeBoolean(result_boolean);
                return;
            }
            case 4: {
                String arg0 = (String) $input.readObject(stringType);

                result_boolean = deletePrivateKey(arg0);
                $output.writeBoolean(result_boolean);
                return;
            }
            case 5: {
                // genCertRequest has the longest argument list: a string, two ints read as raw CDR
                // ints, a CERTREQINFO value and another string, in exactly that stream order.
                String arg0 = (String) $input.readObject(stringType);
                int arg1 = $input.readInt();
                int arg2 = $input.readInt();
                CERTREQINFO arg3 = (CERTREQINFO) $input
                        .readObject(certReqInfoType);
                String arg4 = (String) $input.readObject(stringType);

                result_String = genCertRequest(arg0, arg1, arg2, arg3, arg4);
                // String results are written as values through stringType, while boolean results
                // use writeBoolean.
                $output.writeObject(stringType, result_String);
                return;
            }
            case 6: {

                // No-argument operations read nothing from the input stream before calling the
                // method.
                result_boolean = generateTestCA();
                $output.writeBoolean(result_boolean);
                return;
            }
            case 7: {
                String arg0 = (String) $input.readObject(stringType);

                // The certificate bytes are written as a byte[] value through bytesType.
                result_bytes = getCert(arg0);
                $output.writeObject(bytesType, result_bytes);
                return;
            }
            case 8: {
                String arg0 = (String) $input.readObject(stringType);

                // The CERTINFO structure returned by the superclass is written as a value through
                // certInfoType.
                result_CERTINFO = getCertInfo(arg0);
                $output.writeObject(certInfoType, result_CERTINFO);
                return;
            }
            case 9: {

                // Reached by either _get_errMsg or getErrMsg; the same id and code serve both
                // names.
                result_String = getErrMsg();
                $output.writeObject(stringType, result_String);
                return;
            }
            case 10: {

                // Reached by _get_fipsMode or getFipsMode; the setter names go to id 20 in the
                // other group.
                result_boolean = getFipsMode();
                $output.writeBoolean(result_boolean);
                return;
            }
            case 11: {
                String arg0 = (String) $input.readObject(stringType);

                result_String = getPrivateKeyInfo(arg0);
                $output.writeObject(stringType, result_String);
                return;
            }
            case 12: {

                // Arrays of names are written through stringArrayType; ids 12, 13 and 14 share
                // this pattern and differ only in the method called.
                result_stringArray = getPrivateKeys();
                $output.writeObject(stringArrayType, result_stringArray);
                return;
            }
            case 13: {

                result_stringArray = getTrustedCAs();
                $output.writeObject(stringArrayType, result_stringArray);
                return;
            }
            case 14: {

                result_stringArray = getUserCertificates();
                $output.writeObject(stringArrayType, result_stringArray);
                return;
            }
            case 15: {
                // installCert takes the certificate bytes first and then a string, read in that
                // order.
                byte[] arg0 = (byte[]) $input.readObject(bytesType);
                String arg1 = (String) $input.readObject(stringType);

                result_boolean = installCert(arg0, arg1);
                $output.writeBoolean(result_boolean);
                return;
            }
            case 16: {

                // login and logout take no arguments and return only a boolean.
                result_boolean = login();
                $output.writeBoolean(result_boolean);
                return;
            }
            case 17: {

                result_boolean = logout();
                $output.writeBoolean(result_boolean);
                return;
            }
            case 18: {

                result_boolean = removeTestCA();
                $output.writeBoolean(result_boolean);
                return;
            }
            case 19: {
                // The flag is read first as a raw boolean, followed by two string values, matching
                // renameLabel's parameter order.
                boolean arg0 = $input.readBoolean();
                String arg1 = (String) $input.readObject(stringType);
                String arg2 = (String) $input.readObject(stringType);

                result_boolean = renameLabel(arg0, arg1, arg2);
                $output.writeBoolean(result_boolean);
                return;
            }
            }
        } catch (Error e) {
            // Errors raised while reading, invoking or writing are wrapped in SystemException
            // before leaving the dispatcher.
            throw new SystemException(e);
        } catch (RuntimeException e) {
            // Runtime exceptions pass through as they are, so the caller of $invoke sees their
            // original type.
            throw e;
        } catch (Exception e) {
            // Any remaining exception, such as a checked one declared by a stream method, is
            // wrapped like an Error.
            throw new SystemException(e);
        }
    }

    /**
     * Handles ids 20 and 21 with the same read, call and write pattern and the same exception
     * wrapping as invokeGroup0; only the boolean result local is needed here.
     */
    private void invokeGroup1(int id, ObjectInputStream $input,
            ObjectOutputStream $output) {
        boolean result_boolean;
        try {
            switch (id) {
            case 20: {
                // setFipsMode takes a single raw boolean and returns a boolean.
                boolean arg0 = $input.readBoolean();

                result_boolean = setFipsMode(arg0);
                $output.writeBoolean(result_boolean);
                return;
            }
            case 21: {
                // verifyCert takes one string value, the last id in the table.
                String arg0 = (String) $input.readObject(stringType);

                result_boolean = verifyCert(arg0);
                $output.writeBoolean(result_boolean);
                return;
            }
            }
        } catch (Error e) {
            // Same wrapping rules as invokeGroup0: Errors and checked exceptions become
            // SystemException, runtime exceptions pass unchanged.
            throw new SystemException(e);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new SystemException(e);
        }
    }

    /**
     * Shared by all check methods in this class; obtained once at class load.
     */
    private static com.sybase.djc.security.SecurityManager securityManager = com.sybase.djc.security.SecurityManager
            .getInstance();
    /**
     * Role objects resolved once at class load; the checks consult adminRole directly and pass the
     * role names to the authorization component as strings.
     */
    private static Role localRole = Role.getInstance("local");
    private static Role adminRole = Role.getInstance("admin-role");

    /**
     * Class-wide check. It applies the same rule as the per-method checks below and, on denial,
     * reports the method as the wildcard "*".
     */
    public void $checkAccess() {
        String reason = "";
        // Access starts denied and is granted by the first test that passes; each later test runs
        // only while it is still false.
        boolean access = false;

        // Role names handed to the authorization component; they are the names used to build
        // localRole and adminRole.
        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            // First test: whether the security manager reports the call as arriving on port 0.
            access = securityManager.inPort(0);
        }

        if (!access) {
            // Second test, reached only if the port test failed: membership in admin-role.
            access = securityManager.inRole(adminRole);
        }

        // The authorization component receives the required roles and the decision so far, and its
        // answer replaces that decision. It can therefore grant after both tests failed or deny
        // after one passed.
        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            // The reason text names the role requirement that failed; it is the only reason this
            // method can add.
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            // Reached only on denial, with the implementation class, the method name and the
            // reason; since this method returns nothing, the effect of a denial is decided inside
            // denyMethodAccess.
            securityManager.denyMethodAccess(SybCertImpl.class, "*", reason,
                    false);
        }
    }

    /**
     * Check for the four-argument _create_request; same rule as $checkAccess, but a denial names
     * the full Java signature so it can be told apart from the six-argument overload.
     */
    public void $checkAccess__create_request_0028org_002eomg_002eCORBA_002eContext_002c_0020java_002elang_002eString_002c_0020org_002eomg_002eCORBA_002eNVList_002c_0020org_002eomg_002eCORBA_002eNamedValue_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager
                    .denyMethodAccess(
                            SybCertImpl.class,
                            "_create_request(org.omg.CORBA.Context, java.lang.String, org.omg.CORBA.NVList, org.omg.CORBA.NamedValue)",
                            reason, false);
        }

    }

    /**
     * Not supported by this object. Like every org.omg.CORBA.Object operation in this class, it
     * throws MethodNotImplementedException and does not call its check method first.
     */
    public Request _create_request(Context p1, String p2, NVList p3,
            NamedValue p4) {
        throw new MethodNotImplementedException();
    }

    /**
     * Check for the six-argument _create_request overload; the denial text lists all six parameter
     * types.
     */
    public void $checkAccess__create_request_0028org_002eomg_002eCORBA_002eContext_002c_0020java_002elang_002eString_002c_0020org_002eomg_002eCORBA_002eNVList_002c_0020org_002eomg_002eCORBA_002eNamedValue_002c_0020org_002eomg_002eCORBA_002eExceptionList_002c_0020org_002eomg_002eCORBA_002eContextList_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager
                    .denyMethodAccess(
                            SybCertImpl.class,
                            "_create_request(org.omg.CORBA.Context, java.lang.String, org.omg.CORBA.NVList, org.omg.CORBA.NamedValue, org.omg.CORBA.ExceptionList, org.omg.CORBA.ContextList)",
                            reason, false);
        }

    }

    /**
     * Throws in the same way as the four-argument overload.
     */
    public Request _create_request(Context p1, String p2, NVList p3,
            NamedValue p4, ExceptionList p5, ContextList p6) {
        throw new MethodNotImplementedException();
    }

    /**
     * Check paired with _duplicate; a denial is reported as "_duplicate()".
     */
    public void $checkAccess__duplicate_0028_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class,
                    "_duplicate()", reason, false);
        }

    }

    /**
     * Reference duplication is not provided by this object.
     */
    public org.omg.CORBA.Object _duplicate() {
        throw new MethodNotImplementedException();
    }

    /**
     * Check paired with _get_domain_managers, same rule as the others.
     */
    public void $checkAccess__get_domain_managers_0028_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class,
                    "_get_domain_managers()", reason, false);
        }

    }

    /**
     * Domain managers are not provided; the call always throws.
     */
    public DomainManager[] _get_domain_managers() {
        throw new MethodNotImplementedException();
    }

    /**
     * Check paired with _get_interface_def.
     */
    public void $checkAccess__get_interface_def_0028_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class,
                    "_get_interface_def()", reason, false);
        }

    }

    /**
     * No interface definition is returned; the call always throws.
     */
    public org.omg.CORBA.Object _get_interface_def() {
        throw new MethodNotImplementedException();
    }

    /**
     * Check paired with _get_policy; the int parameter appears in the reported signature.
     */
    public void $checkAccess__get_policy_0028int_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager
                    .denyMethodAccess(SybCertImpl.class,
                            "_get_policy(int)", reason,
                            false);
        }

    }

    /**
     * Policy lookup is not provided; the policy type argument is ignored because the call throws
     * at once.
     */
    public Policy _get_policy(int p1) {
        throw new MethodNotImplementedException();
    }

    /**
     * Check paired with _hash.
     */
    public void $checkAccess__hash_0028int_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class, "_hash(int)",
                    reason, false);
        }

    }

    /**
     * Hashing is not provided; the call throws before using its argument.
     */
    public int _hash(int p1) {
        throw new MethodNotImplementedException();
    }

    /**
     * Check paired with the local _is_a method.
     */
    public void $checkAccess__is_a_0028java_002elang_002eString_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class,
                    "_is_a(java.lang.String)", reason, false);
        }

    }

    /**
     * The local _is_a throws; remote _is_a requests are answered by $djc_component in invokeGroup0
     * instead.
     */
    public boolean _is_a(String p1) {
        throw new MethodNotImplementedException();
    }

    /**
     * Check paired with _is_equivalent.
     */
    public void $checkAccess__is_equivalent_0028org_002eomg_002eCORBA_002eObject_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class,
                    "_is_equivalent(org.omg.CORBA.Object)", reason, false);
        }

    }

    /**
     * Equivalence tests are not provided; the call throws.
     */
    public boolean _is_equivalent(org.omg.CORBA.Object p1) {
        throw new MethodNotImplementedException();
    }

    /**
     * Check paired with _non_existent.
     */
    public void $checkAccess__non_existent_0028_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class,
                    "_non_existent()", reason, false);
        }

    }

    /**
     * _non_existent throws; it has no entry in methodIds either, so $invoke rejects it by name.
     */
    public boolean _non_existent() {
        throw new MethodNotImplementedException();
    }

    /**
     * Check paired with _release.
     */
    public void $checkAccess__release_0028_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class, "_release()",
                    reason, false);
        }

    }

    /**
     * Release is not provided; the call throws.
     */
    public void _release() {
        throw new MethodNotImplementedException();
    }

    /**
     * Check paired with _request.
     */
    public void $checkAccess__request_0028java_002elang_002eString_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class,
                    "_request(java.lang.String)", reason, false);
        }

    }

    /**
     * Dynamic requests are not provided; the call throws.
     */
    public Request _request(String p1) {
        throw new MethodNotImplementedException();
    }

    /**
     * Check paired with _set_policy_override; the reported signature includes the Policy array.
     */
    public void $checkAccess__set_policy_override_0028org_002eomg_002eCORBA_002ePolicy_005b_005d_002c_0020org_002eomg_002eCORBA_002eSetOverrideType_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager
                    .denyMethodAccess(
                            SybCertImpl.class,
                            "_set_policy_override(org.omg.CORBA.Policy[], org.omg.CORBA.SetOverrideType)",
                            reason, false);
        }

    }

    /**
     * Policy overrides are not provided; the call throws.
     */
    public org.omg.CORBA.Object _set_policy_override(Policy[] p1,
            SetOverrideType p2) {
        throw new MethodNotImplementedException();
    }

    /**
     * Trace switch for changePin, read once from TraceLog at class load; because it is static
     * final, later changes to the trace setting do not affect it.
     */
    private static final boolean traceChangePin = TraceLog
            .trace("com.sybase.djc.security.sybcert.SybCertImpl.changePin");

    /**
     * Traced wrapper; every traced method below follows the same pattern. When tracing is on, it
     * logs entry with the arguments and indents by 2, then runs the access check and the
     * superclass method; the indent is undone in a finally block, and either the exception or the
     * result is logged on the way out. When tracing is off, the only added work is the access
     * check.
     */
    public boolean changePin(String p1, String p2) {
        boolean result;
        try {
            if (traceChangePin) {
                TraceLog.enter(
                        "com.sybase.djc.security.sybcert.SybCertImpl.changePin",
                        new Object[] { p1, p2 });
                TraceLog.setIndent(2);
            }
            try {
                // The check runs before the superclass call, so a denial that throws stops the
                // call before any certificate work starts.
                $checkAccess_changePin_0028java_002elang_002eString_002c_0020java_002elang_002eString_0029();
                result = super.changePin(p1, p2);
            } finally {
                // The indent is undone here, before the exit record is written, so exit records
                // appear at the caller's indentation whether the call returned or threw.
                if (traceChangePin)
                    TraceLog.setIndent(-2);
            }
        } catch (Throwable e) {
            if (traceChangePin) {
                TraceLog.exitWithException(
                        "com.sybase.djc.security.sybcert.SybCertImpl.changePin",
                        e);
            }
            // Any Throwable, from the check or from the superclass, is logged and then passed to
            // ExceptionUtil.rethrow, whose result is thrown; this method declares no checked
            // exceptions.
            throw ExceptionUtil.rethrow(e);
        }
        if (traceChangePin) {
            // The boolean result is boxed for the trace record only; the primitive is what gets
            // returned.
            TraceLog.exitWithResult(
                    "com.sybase.djc.security.sybcert.SybCertImpl.changePin",
                    new Boolean(result));
        }
        return result;
    }

    /**
     * Guards changePin with the shared rule; a denial names changePin with its two String
     * parameters.
     */
    public void $checkAccess_changePin_0028java_002elang_002eString_002c_0020java_002elang_002eString_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class,
                    "changePin(java.lang.String, java.lang.String)", reason,
                    false);
        }

    }

    /**
     * Trace switch for deleteCert, fixed at class load.
     */
    private static final boolean traceDeleteCert = TraceLog
            .trace("com.sybase.djc.security.sybcert.SybCertImpl.deleteCert");

    /**
     * Traced wrapper for deleteCert with one string argument; reached locally or through id 2 of
     * $invoke.
     */
    public boolean deleteCert(String p1) {
        boolean result;
        try {
            if (traceDeleteCert) {
                TraceLog.enter(
                        "com.sybase.djc.security.sybcert.SybCertImpl.deleteCert",
                        new Object[] { p1 });
                TraceLog.setIndent(2);
            }
            try {
                // Access is checked before the superclass removes anything.
                $checkAccess_deleteCert_0028java_002elang_002eString_0029();
                result = super.deleteCert(p1);
            } finally {
                if (traceDeleteCert)
                    TraceLog.setIndent(-2);
            }
        } catch (Throwable e) {
            if (traceDeleteCert) {
                TraceLog.exitWithException(
                        "com.sybase.djc.security.sybcert.SybCertImpl.deleteCert",
                        e);
            }
            // Failures are logged when tracing and then rethrown through ExceptionUtil.rethrow.
            throw ExceptionUtil.rethrow(e);
        }
        if (traceDeleteCert) {
            TraceLog.exitWithResult(
                    "com.sybase.djc.security.sybcert.SybCertImpl.deleteCert",
                    new Boolean(result));
        }
        return result;
    }

    /**
     * Guards deleteCert; same three-step decision as the class-wide check.
     */
    public void $checkAccess_deleteCert_0028java_002elang_002eString_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class,
                    "deleteCert(java.lang.String)", reason, false);
        }

    }

    /**
     * Trace switch for deleteCertAndPrivateKey, fixed at class load.
     */
    private static final boolean traceDeleteCertAndPrivateKey = TraceLog
            .trace("com.sybase.djc.security.sybcert.SybCertImpl.deleteCertAndPrivateKey");

    /**
     * Traced wrapper for deleteCertAndPrivateKey; reached locally or through id 3 of $invoke.
     */
    public boolean deleteCertAndPrivateKey(String p1) {
        boolean result;
        try {
            if (traceDeleteCertAndPrivateKey) {
                TraceLog.enter(
                        "com.sybase.djc.security.sybcert.SybCertImpl.deleteCertAndPrivateKey",
                        new Object[] { p1 });
                TraceLog.setIndent(2);
            }
            try {
                // The check runs inside the traced region, so a failure it raises is recorded as
                // an exception exit.
                $checkAccess_deleteCertAndPrivateKey_0028java_002elang_002eString_0029();
                result = super.deleteCertAndPrivateKey(p1);
            } finally {
                if (traceDeleteCertAndPrivateKey)
                    TraceLog.setIndent(-2);
            }
        } catch (Throwable e) {
            if (traceDeleteCertAndPrivateKey) {
                TraceLog.exitWithException(
                        "com.sybase.djc.security.sybcert.SybCertImpl.deleteCertAndPrivateKey",
                        e);
            }
            throw ExceptionUtil.rethrow(e);
        }
        if (traceDeleteCertAndPrivateKey) {
            TraceLog.exitWithResult(
                    "com.sybase.djc.security.sybcert.SybCertImpl.deleteCertAndPrivateKey",
                    new Boolean(result));
        }
        return result;
    }

    /**
     * Guards deleteCertAndPrivateKey with the shared rule.
     */
    public void $checkAccess_deleteCertAndPrivateKey_0028java_002elang_002eString_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager
                    .denyMethodAccess(SybCertImpl.class,
                            "deleteCertAndPrivateKey(java.lang.String)",
                            reason, false);
        }

    }

    /**
     * Trace switch for deletePrivateKey, fixed at class load.
     */
    private static final boolean traceDeletePrivateKey = TraceLog
            .trace("com.sybase.djc.security.sybcert.SybCertImpl.deletePrivateKey");

    /**
     * Traced wrapper for deletePrivateKey; reached locally or through id 4 of $invoke.
     */
    public boolean deletePrivateKey(String p1) {
        boolean result;
        try {
            if (traceDeletePrivateKey) {
                TraceLog.enter(
                        "com.sybase.djc.security.sybcert.SybCertImpl.deletePrivateKey",
                        new Object[] { p1 });
                TraceLog.setIndent(2);
            }
            try {
                $checkAccess_deletePrivateKey_0028java_002elang_002eString_0029();
                result = super.deletePrivateKey(p1);
            } finally {
                // Restores the indent added at entry, even when the check or the superclass call
                // throws.
                if (traceDeletePrivateKey)
                    TraceLog.setIndent(-2);
            }
        } catch (Throwable e) {
            if (traceDeletePrivateKey) {
                TraceLog.exitWithException(
                        "com.sybase.djc.security.sybcert.SybCertImpl.deletePrivateKey",
                        e);
            }
            throw ExceptionUtil.rethrow(e);
        }
        if (traceDeletePrivateKey) {
            TraceLog.exitWithResult(
                    "com.sybase.djc.security.sybcert.SybCertImpl.deletePrivateKey",
                    new Boolean(result));
        }
        return result;
    }

    /**
     * Guards deletePrivateKey with the shared rule.
     */
    public void $checkAccess_deletePrivateKey_0028java_002elang_002eString_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class,
                    "deletePrivateKey(java.lang.String)", reason, false);
        }

    }

    /**
     * Trace switch for exportCert, fixed at class load.
     */
    private static final boolean traceExportCert = TraceLog
            .trace("com.sybase.djc.security.sybcert.SybCertImpl.exportCert");

    /**
     * Traced wrapper for exportCert. It has no entry in methodIds, so $invoke cannot dispatch to
     * it, and unlike the other wrappers it declares throws Exception.
     */
    public byte[] exportCert(String p1, int p2, String p3, String p4)
            throws Exception {
        byte[] result;
        try {
            if (traceExportCert) {
                TraceLog.enter(
                        "com.sybase.djc.security.sybcert.SybCertImpl.exportCert",
                        new Object[] { p1, new Integer(p2), p3, p4 });
                TraceLog.setIndent(2);
            }
            try {
                $checkAccess_exportCert_0028java_002elang_002eString_002c_0020int_002c_0020java_002elang_002eString_002c_0020java_002elang_002eString_0029();
                result = super.exportCert(p1, p2, p3, p4);
            } finally {
                if (traceExportCert)
                    TraceLog.setIndent(-2);
            }
        } catch (Throwable e) {
            if (traceExportCert) {
                TraceLog.exitWithException(
                        "com.sybase.djc.security.sybcert.SybCertImpl.exportCert",
                        e);
            }
            // Checked exceptions are rethrown unchanged because the method declares throws
            // Exception; only other Throwables go through ExceptionUtil.rethrow.
            if (e instanceof Exception)
                throw (Exception) e;
            else
                throw ExceptionUtil.rethrow(e);
        }
        if (traceExportCert) {
            TraceLog.exitWithResult(
                    "com.sybase.djc.security.sybcert.SybCertImpl.exportCert",
                    result);
        }
        return result;
    }

    /**
     * Guards exportCert; a denial names the four-parameter signature.
     */
    public void $checkAccess_exportCert_0028java_002elang_002eString_002c_0020int_002c_0020java_002elang_002eString_002c_0020java_002elang_002eString_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager
                    .denyMethodAccess(
                            SybCertImpl.class,
                            "exportCert(java.lang.String, int, java.lang.String, java.lang.String)",
                            reason, false);
        }

    }

    /**
     * Builds the message for a certificate that could not be deleted: the literal prefix, p1, then
     * ", reason: ", p2, and a closing period with a newline. The access check runs, but there is
     * no tracing, and the method has no entry in methodIds.
     */
    public String formatCannotDeleteEntry(String p1, String p2) {
        $checkAccess_formatCannotDeleteEntry_0028java_002elang_002eString_002c_0020java_002elang_002eString_0029();
        FormatBuffer bf_ = new FormatBuffer();
        bf_.append("Can not delete certificate: ");
        // Caller values go through FormatBuffer.format, while fixed text is added with append.
        bf_.format(p1);
        bf_.append(", reason: ");
        bf_.format(p2);
        bf_.append(".\n");
        String result = bf_.toString();
        return result;
    }

    /**
     * Guards formatCannotDeleteEntry; even message formatting requires the shared access rule.
     */
    public void $checkAccess_formatCannotDeleteEntry_0028java_002elang_002eString_002c_0020java_002elang_002eString_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager
                    .denyMethodAccess(SybCertImpl.class,
                            "formatCannotDeleteEntry(java.lang.String, java.lang.String)",
                            reason, false);
        }

    }

    /**
     * Builds the not-found message for a certificate label: the label sits between fixed text and
     * ends with a newline.
     */
    public String formatCertNotFound(String p1) {
        $checkAccess_formatCertNotFound_0028java_002elang_002eString_0029();
        FormatBuffer bf_ = new FormatBuffer();
        bf_.append("Certificate label: ");
        bf_.format(p1);
        bf_.append(" can not be found.\n");
        String result = bf_.toString();
        return result;
    }

    /**
     * Guards formatCertNotFound with the shared rule.
     */
    public void $checkAccess_formatCertNotFound_0028java_002elang_002eString_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager
                    .denyMethodAccess(SybCertImpl.class,
                            "formatCertNotFound(java.lang.String)", reason,
                            false);
        }

    }

    /**
     * Builds the failure message for changing a key entry password: the entry name, then a newline
     * followed by " Output: " and the captured output, ending with a period.
     */
    public String formatChgKeyEntryPasswdCommandFailed(String p1, String p2) {
        $checkAccess_formatChgKeyEntryPasswdCommandFailed_0028java_002elang_002eString_002c_0020java_002elang_002eString_0029();
        FormatBuffer bf_ = new FormatBuffer();
        bf_.append("Changing password for key entry: ");
        bf_.format(p1);
        bf_.append(" failed.\n Output: ");
        bf_.format(p2);
        bf_.append(".");
        String result = bf_.toString();
        return result;
    }

    /**
     * Guards formatChgKeyEntryPasswdCommandFailed with the shared rule.
     */
    public void $checkAccess_formatChgKeyEntryPasswdCommandFailed_0028java_002elang_002eString_002c_0020java_002elang_002eString_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager
                    .denyMethodAccess(
                            SybCertImpl.class,
                            "formatChgKeyEntryPasswdCommandFailed(java.lang.String, java.lang.String)",
                            reason, false);
        }

    }

    /**
     * Same layout as the key entry message, but the first value names a keystore.
     */
    public String formatChgKeyStorePasswdCommandFailed(String p1, String p2) {
        $checkAccess_formatChgKeyStorePasswdCommandFailed_0028java_002elang_002eString_002c_0020java_002elang_002eString_0029();
        FormatBuffer bf_ = new FormatBuffer();
        bf_.append("Changing password for keystore: ");
        bf_.format(p1);
        bf_.append(" failed.\n Output: ");
        bf_.format(p2);
        bf_.append(".");
        String result = bf_.toString();
        return result;
    }

    /**
     * Guards formatChgKeyStorePasswdCommandFailed with the shared rule.
     */
    public void $checkAccess_formatChgKeyStorePasswdCommandFailed_0028java_002elang_002eString_002c_0020java_002elang_002eString_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager
                    .denyMethodAccess(
                            SybCertImpl.class,
                            "formatChgKeyStorePasswdCommandFailed(java.lang.String, java.lang.String)",
                            reason, false);
        }

    }

    /**
     * Builds the generic command-failure message: the command, then the output on a new line after
     * " Output: ", ending with a period.
     */
    public String formatCommandFailed(String p1, String p2) {
        $checkAccess_formatCommandFailed_0028java_002elang_002eString_002c_0020java_002elang_002eString_0029();
        FormatBuffer bf_ = new FormatBuffer();
        bf_.append("Command: ");
        bf_.format(p1);
        bf_.append(" failed.\n Output: ");
        bf_.format(p2);
        bf_.append(".");
        String result = bf_.toString();
        return result;
    }

    /**
     * Guards formatCommandFailed with the shared rule.
     */
    public void $checkAccess_formatCommandFailed_0028java_002elang_002eString_002c_0020java_002elang_002eString_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager
                    .denyMethodAccess(SybCertImpl.class,
                            "formatCommandFailed(java.lang.String, java.lang.String)",
                            reason, false);
        }

    }

    /**
     * Wraps an error text as "Exception raised, the error is ", the text, a period and a newline.
     */
    public String formatExceptionError(String p1) {
        $checkAccess_formatExceptionError_0028java_002elang_002eString_0029();
        FormatBuffer bf_ = new FormatBuffer();
        bf_.append("Exception raised, the error is ");
        bf_.format(p1);
        bf_.append(".\n");
        String result = bf_.toString();
        return result;
    }

    /**
     * Guards formatExceptionError with the shared rule.
     */
    public void $checkAccess_formatExceptionError_0028java_002elang_002eString_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager
                    .denyMethodAccess(SybCertImpl.class,
                            "formatExceptionError(java.lang.String)", reason,
                            false);
        }

    }

    /**
     * Builds a message that starts with the formatted value and ends with " is not a key entry."
     * with no newline.
     */
    public String formatNotKeyEntry(String p1) {
        $checkAccess_formatNotKeyEntry_0028java_002elang_002eString_0029();
        FormatBuffer bf_ = new FormatBuffer();
        bf_.append("");
        bf_.format(p1);
        bf_.append(" is not a key entry.");
        String result = bf_.toString();
        return result;
    }

    /**
     * Guards formatNotKeyEntry with the shared rule.
     */
    public void $checkAccess_formatNotKeyEntry_0028java_002elang_002eString_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager
                    .denyMethodAccess(SybCertImpl.class,
                            "formatNotKeyEntry(java.lang.String)", reason,
                            false);
        }

    }

    /**
     * Builds the rejection message for an export type; the int is passed to FormatBuffer.format
     * like the string values in the other messages.
     */
    public String formatNotValidExportTypeSelection(int p1) {
        $checkAccess_formatNotValidExportTypeSelection_0028int_0029();
        FormatBuffer bf_ = new FormatBuffer();
        bf_.append("Export type: ");
        bf_.format(p1);
        bf_.append(" is not a valid value.");
        String result = bf_.toString();
        return result;
    }

    /**
     * Guards formatNotValidExportTypeSelection; the reported signature carries the int parameter.
     */
    public void $checkAccess_formatNotValidExportTypeSelection_0028int_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager
                    .denyMethodAccess(SybCertImpl.class,
                            "formatNotValidExportTypeSelection(int)", reason,
                            false);
        }

    }

    /**
     * Trace switch for genCertRequest, fixed at class load.
     */
    private static final boolean traceGenCertRequest = TraceLog
            .trace("com.sybase.djc.security.sybcert.SybCertImpl.genCertRequest");

    /**
     * Traced wrapper for genCertRequest; reached locally or through id 5 of $invoke, which reads
     * its five arguments in this order.
     */
    public String genCertRequest(String p1, int p2, int p3, CERTREQINFO p4,
            String p5) {
        String result;
        try {
            if (traceGenCertRequest) {
                TraceLog.enter(
                        "com.sybase.djc.security.sybcert.SybCertImpl.genCertRequest",
                        new Object[] { p1, new Integer(p2), new Integer(p3),
                                p4, p5 });
                TraceLog.setIndent(2);
            }
            try {
                // Access is checked before a request is generated.
                $checkAccess_genCertRequest_0028java_002elang_002eString_002c_0020int_002c_0020int_002c_0020SybCert_002eCERTREQINFO_002c_0020java_002elang_002eString_0029();
                result = super.genCertRequest(p1, p2, p3, p4, p5);
            } finally {
                if (traceGenCertRequest)
                    TraceLog.setIndent(-2);
            }
        } catch (Throwable e) {
            if (traceGenCertRequest) {
                TraceLog.exitWithException(
                        "com.sybase.djc.security.sybcert.SybCertImpl.genCertRequest",
                        e);
            }
            throw ExceptionUtil.rethrow(e);
        }
        // The returned request string is logged as the result when tracing.
        if (traceGenCertRequest) {
            TraceLog.exitWithResult(
                    "com.sybase.djc.security.sybcert.SybCertImpl.genCertRequest",
                    result);
        }
        return result;
    }

    /**
     * Guards genCertRequest; the reported signature includes SybCert.CERTREQINFO.
     */
    public void $checkAccess_genCertRequest_0028java_002elang_002eString_002c_0020int_002c_0020int_002c_0020SybCert_002eCERTREQINFO_002c_0020java_002elang_002eString_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager
                    .denyMethodAccess(
                            SybCertImpl.class,
                            "genCertRequest(java.lang.String, int, int, SybCert.CERTREQINFO, java.lang.String)",
                            reason, false);
        }

    }

    /**
     * Trace switch for generateTestCA, fixed at class load.
     */
    private static final boolean traceGenerateTestCA = TraceLog
            .trace("com.sybase.djc.security.sybcert.SybCertImpl.generateTestCA");

    /**
     * Traced wrapper for generateTestCA; reached locally or through id 6 of $invoke.
     */
    public boolean generateTestCA() {
        boolean result;
        try {
            if (traceGenerateTestCA) {
                TraceLog.enter(
                        "com.sybase.djc.security.sybcert.SybCertImpl.generateTestCA",
                        ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                $checkAccess_generateTestCA_0028_0029();
                result = super.generateTestCA();
            } finally {
                if (traceGenerateTestCA)
                    TraceLog.setIndent(-2);
            }
        } catch (Throwable e) {
            if (traceGenerateTestCA) {
                TraceLog.exitWithException(
                        "com.sybase.djc.security.sybcert.SybCertImpl.generateTestCA",
                        e);
            }
            throw ExceptionUtil.rethrow(e);
        }
        if (traceGenerateTestCA) {
            TraceLog.exitWithResult(
                    "com.sybase.djc.security.sybcert.SybCertImpl.generateTestCA",
                    new Boolean(result));
        }
        return result;
    }

    /**
     * Guards generateTestCA with the shared rule.
     */
    public void $checkAccess_generateTestCA_0028_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class,
                    "generateTestCA()", reason, false);
        }

    }

    /**
     * Trace switch for getCert, fixed at class load.
     */
    private static final boolean traceGetCert = TraceLog
            .trace("com.sybase.djc.security.sybcert.SybCertImpl.getCert");

    /**
     * Traced wrapper for getCert; reached locally or through id 7 of $invoke, which writes the
     * bytes through bytesType.
     */
    public byte[] getCert(String p1) {
        byte[] result;
        try {
            if (traceGetCert) {
                TraceLog.enter(
                        "com.sybase.djc.security.sybcert.SybCertImpl.getCert",
                        new Object[] { p1 });
                TraceLog.setIndent(2);
            }
            try {
                $checkAccess_getCert_0028java_002elang_002eString_0029();
                // The certificate bytes come only from the superclass; nothing here changes them.
                result = super.getCert(p1);
            } finally {
                if (traceGetCert)
                    TraceLog.setIndent(-2);
            }
        } catch (Throwable e) {
            if (traceGetCert) {
                TraceLog.exitWithException(
                        "com.sybase.djc.security.sybcert.SybCertImpl.getCert",
                        e);
            }
            throw ExceptionUtil.rethrow(e);
        }
        if (traceGetCert) {
            TraceLog.exitWithResult(
                    "com.sybase.djc.security.sybcert.SybCertImpl.getCert",
                    result);
        }
        return result;
    }

    /**
     * Guards getCert with the shared rule.
     */
    public void $checkAccess_getCert_0028java_002elang_002eString_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class,
                    "getCert(java.lang.String)", reason, false);
        }

    }

    /**
     * Trace switch for getCertInfo, fixed at class load.
     */
    private static final boolean traceGetCertInfo = TraceLog
            .trace("com.sybase.djc.security.sybcert.SybCertImpl.getCertInfo");

    /**
     * Traced wrapper for getCertInfo; reached locally or through id 8 of $invoke.
     */
    public CERTINFO getCertInfo(String p1) {
        CERTINFO result;
        try {
            if (traceGetCertInfo) {
                TraceLog.enter(
                        "com.sybase.djc.security.sybcert.SybCertImpl.getCertInfo",
                        new Object[] { p1 });
                TraceLog.setIndent(2);
            }
            try {
                $checkAccess_getCertInfo_0028java_002elang_002eString_0029();
                result = super.getCertInfo(p1);
            } finally {
                if (traceGetCertInfo)
                    TraceLog.setIndent(-2);
            }
        } catch (Throwable e) {
            if (traceGetCertInfo) {
                TraceLog.exitWithException(
                        "com.sybase.djc.security.sybcert.SybCertImpl.getCertInfo",
                        e);
            }
            throw ExceptionUtil.rethrow(e);
        }
        if (traceGetCertInfo) {
            // The CERTINFO object itself is logged as the result.
            TraceLog.exitWithResult(
                    "com.sybase.djc.security.sybcert.SybCertImpl.getCertInfo",
                    result);
        }
        return result;
    }

    /**
     * Guards getCertInfo with the shared rule.
     */
    public void $checkAccess_getCertInfo_0028java_002elang_002eString_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class,
                    "getCertInfo(java.lang.String)", reason, false);
        }

    }

    /**
     * Trace switch for getErrMsg, fixed at class load.
     */
    private static final boolean traceGetErrMsg = TraceLog
            .trace("com.sybase.djc.security.sybcert.SybCertImpl.getErrMsg");

    /**
     * Traced wrapper for getErrMsg; reached locally or through id 9, which serves both _get_errMsg
     * and getErrMsg.
     */
    public String getErrMsg() {
        String result;
        try {
            if (traceGetErrMsg) {
                TraceLog.enter(
                        "com.sybase.djc.security.sybcert.SybCertImpl.getErrMsg",
                        ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                $checkAccess_getErrMsg_0028_0029();
                // Returns whatever message the superclass currently reports, after the access
                // check.
                result = super.getErrMsg();
            } finally {
                if (traceGetErrMsg)
                    TraceLog.setIndent(-2);
            }
        } catch (Throwable e) {
            if (traceGetErrMsg) {
                TraceLog.exitWithException(
                        "com.sybase.djc.security.sybcert.SybCertImpl.getErrMsg",
                        e);
            }
            throw ExceptionUtil.rethrow(e);
        }
        if (traceGetErrMsg) {
            TraceLog.exitWithResult(
                    "com.sybase.djc.security.sybcert.SybCertImpl.getErrMsg",
                    result);
        }
        return result;
    }

    /**
     * Guards getErrMsg with the shared rule.
     */
    public void $checkAccess_getErrMsg_0028_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class, "getErrMsg()",
                    reason, false);
        }

    }

    /**
     * Trace switch for getFipsMode, fixed at class load.
     */
    private static final boolean traceGetFipsMode = TraceLog
            .trace("com.sybase.djc.security.sybcert.SybCertImpl.getFipsMode");

    /**
     * Traced wrapper for getFipsMode; reached locally or through id 10.
     */
    public boolean getFipsMode() {
        boolean result;
        try {
            if (traceGetFipsMode) {
                TraceLog.enter(
                        "com.sybase.djc.security.sybcert.SybCertImpl.getFipsMode",
                        ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                $checkAccess_getFipsMode_0028_0029();
                // Reads the mode from the superclass; setFipsMode goes through its own wrapper and
                // check.
                result = super.getFipsMode();
            } finally {
                if (traceGetFipsMode)
                    TraceLog.setIndent(-2);
            }
        } catch (Throwable e) {
            if (traceGetFipsMode) {
                TraceLog.exitWithException(
                        "com.sybase.djc.security.sybcert.SybCertImpl.getFipsMode",
                        e);
            }
            throw ExceptionUtil.rethrow(e);
        }
        if (traceGetFipsMode) {
            TraceLog.exitWithResult(
                    "com.sybase.djc.security.sybcert.SybCertImpl.getFipsMode",
                    new Boolean(result));
        }
        return result;
    }

    /**
     * Guards getFipsMode with the shared rule.
     */
    public void $checkAccess_getFipsMode_0028_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class,
                    "getFipsMode()", reason, false);
        }

    }

    /**
     * Trace switch for getPrivateKeyInfo, fixed at class load.
     */
    private static final boolean traceGetPrivateKeyInfo = TraceLog
            .trace("com.sybase.djc.security.sybcert.SybCertImpl.getPrivateKeyInfo");

    /**
     * Traced wrapper for getPrivateKeyInfo; reached locally or through id 11, which writes the
     * result through stringType.
     */
    public String getPrivateKeyInfo(String p1) {
        String result;
        try {
            if (traceGetPrivateKeyInfo) {
                TraceLog.enter(
                        "com.sybase.djc.security.sybcert.SybCertImpl.getPrivateKeyInfo",
                        new Object[] { p1 });
                TraceLog.setIndent(2);
            }
            try {
                $checkAccess_getPrivateKeyInfo_0028java_002elang_002eString_0029();
                result = super.getPrivateKeyInfo(p1);
            } finally {
                if (traceGetPrivateKeyInfo)
                    TraceLog.setIndent(-2);
            }
        } catch (Throwable e) {
            if (traceGetPrivateKeyInfo) {
                TraceLog.exitWithException(
                        "com.sybase.djc.security.sybcert.SybCertImpl.getPrivateKeyInfo",
                        e);
            }
            throw ExceptionUtil.rethrow(e);
        }
        if (traceGetPrivateKeyInfo) {
            TraceLog.exitWithResult(
                    "com.sybase.djc.security.sybcert.SybCertImpl.getPrivateKeyInfo",
                    result);
        }
        return result;
    }

    /**
     * Guards getPrivateKeyInfo with the shared rule.
     */
    public void $checkAccess_getPrivateKeyInfo_0028java_002elang_002eString_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class,
                    "getPrivateKeyInfo(java.lang.String)", reason, false);
        }

    }

    /**
     * Trace switch for getPrivateKeys, fixed at class load.
     */
    private static final boolean traceGetPrivateKeys = TraceLog
            .trace("com.sybase.djc.security.sybcert.SybCertImpl.getPrivateKeys");

    /**
     * Traced wrapper for getPrivateKeys; reached locally or through id 12, shared with
     * _get_privateKeys.
     */
    public String[] getPrivateKeys() {
        String[] result;
        try {
            if (traceGetPrivateKeys) {
                TraceLog.enter(
                        "com.sybase.djc.security.sybcert.SybCertImpl.getPrivateKeys",
                        ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                $checkAccess_getPrivateKeys_0028_0029();
                result = super.getPrivateKeys();
            } finally {
                if (traceGetPrivateKeys)
                    TraceLog.setIndent(-2);
            }
        } catch (Throwable e) {
            if (traceGetPrivateKeys) {
                TraceLog.exitWithException(
                        "com.sybase.djc.security.sybcert.SybCertImpl.getPrivateKeys",
                        e);
            }
            throw ExceptionUtil.rethrow(e);
        }
        if (traceGetPrivateKeys) {
            // The name array is passed to the trace log as a single object.
            TraceLog.exitWithResult(
                    "com.sybase.djc.security.sybcert.SybCertImpl.getPrivateKeys",
                    result);
        }
        return result;
    }

    /**
     * Guards getPrivateKeys with the shared rule.
     */
    public void $checkAccess_getPrivateKeys_0028_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class,
                    "getPrivateKeys()", reason, false);
        }

    }

    /**
     * Trace switch for getTrustedCAs, fixed at class load.
     */
    private static final boolean traceGetTrustedCAs = TraceLog
            .trace("com.sybase.djc.security.sybcert.SybCertImpl.getTrustedCAs");

    /**
     * Traced wrapper for getTrustedCAs; reached locally or through id 13, shared with
     * _get_trustedCAs.
     */
    public String[] getTrustedCAs() {
        String[] result;
        try {
            if (traceGetTrustedCAs) {
                TraceLog.enter(
                        "com.sybase.djc.security.sybcert.SybCertImpl.getTrustedCAs",
                        ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                $checkAccess_getTrustedCAs_0028_0029();
                result = super.getTrustedCAs();
            } finally {
                if (traceGetTrustedCAs)
                    TraceLog.setIndent(-2);
            }
        } catch (Throwable e) {
            if (traceGetTrustedCAs) {
                TraceLog.exitWithException(
                        "com.sybase.djc.security.sybcert.SybCertImpl.getTrustedCAs",
                        e);
            }
            throw ExceptionUtil.rethrow(e);
        }
        if (traceGetTrustedCAs) {
            TraceLog.exitWithResult(
                    "com.sybase.djc.security.sybcert.SybCertImpl.getTrustedCAs",
                    result);
        }
        return result;
    }

    /**
     * Guards getTrustedCAs with the shared rule.
     */
    public void $checkAccess_getTrustedCAs_0028_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class,
                    "getTrustedCAs()", reason, false);
        }

    }

    /**
     * Trace switch for getUserCertificates, fixed at class load.
     */
    private static final boolean traceGetUserCertificates = TraceLog
            .trace("com.sybase.djc.security.sybcert.SybCertImpl.getUserCertificates");

    /**
     * Traced wrapper for getUserCertificates; reached locally or through id 14, shared with
     * _get_userCertificates.
     */
    public String[] getUserCertificates() {
        String[] result;
        try {
            if (traceGetUserCertificates) {
                TraceLog.enter(
                        "com.sybase.djc.security.sybcert.SybCertImpl.getUserCertificates",
                        ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                $checkAccess_getUserCertificates_0028_0029();
                result = super.getUserCertificates();
            } finally {
                if (traceGetUserCertificates)
                    TraceLog.setIndent(-2);
            }
        } catch (Throwable e) {
            if (traceGetUserCertificates) {
                TraceLog.exitWithException(
                        "com.sybase.djc.security.sybcert.SybCertImpl.getUserCertificates",
                        e);
            }
            throw ExceptionUtil.rethrow(e);
        }
        if (traceGetUserCertificates) {
            TraceLog.exitWithResult(
                    "com.sybase.djc.security.sybcert.SybCertImpl.getUserCertificates",
                    result);
        }
        return result;
    }

    /**
     * Guards getUserCertificates with the shared rule.
     */
    public void $checkAccess_getUserCertificates_0028_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class,
                    "getUserCertificates()", reason, false);
        }

    }

    /**
     * Trace switch for the byte-array importCert overload. It reads the same trace name as the
     * string overload's switch, so enabling that name traces both overloads.
     */
    private static final boolean traceImportCertBytes = TraceLog
            .trace("com.sybase.djc.security.sybcert.SybCertImpl.importCert");

    /**
     * Traced wrapper for importCert from raw bytes; it has no entry in methodIds and declares
     * throws Exception.
     */
    public void importCert(byte[] p1, String p2, boolean p3) throws Exception {
        try {
            if (traceImportCertBytes) {
                TraceLog.enter(
                        "com.sybase.djc.security.sybcert.SybCertImpl.importCert",
                        new Object[] { p1, p2, new Boolean(p3) });
                TraceLog.setIndent(2);
            }
            try {
                $checkAccess_importCert_0028byte_005b_005d_002c_0020java_002elang_002eString_002c_0020boolean_0029();
                super.importCert(p1, p2, p3);
            } finally {
                if (traceImportCertBytes)
                    TraceLog.setIndent(-2);
            }
        } catch (Throwable e) {
            if (traceImportCertBytes) {
                TraceLog.exitWithException(
                        "com.sybase.djc.security.sybcert.SybCertImpl.importCert",
                        e);
            }
            // Checked exceptions leave unchanged, as the declared throws Exception allows; other
            // Throwables go through ExceptionUtil.rethrow.
            if (e instanceof Exception)
                throw (Exception) e;
            else
                throw ExceptionUtil.rethrow(e);
        }
        if (traceImportCertBytes) {
            // The method returns nothing, so its exit is logged without a result value.
            TraceLog.exit(
                    "com.sybase.djc.security.sybcert.SybCertImpl.importCert");
        }
    }

    /**
     * Guards the byte-array importCert; the reported signature tells it apart from the string
     * overload.
     */
    public void $checkAccess_importCert_0028byte_005b_005d_002c_0020java_002elang_002eString_002c_0020boolean_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class,
                    "importCert(byte[], java.lang.String, boolean)", reason,
                    false);
        }

    }

    /**
     * Trace switch for the string-argument importCert overload, under the same trace name as the
     * byte-array one.
     */
    private static final boolean traceImportCertStrings = TraceLog
            .trace("com.sybase.djc.security.sybcert.SybCertImpl.importCert");

    /**
     * Traced wrapper for importCert from three strings and a flag; not dispatchable through
     * $invoke.
     */
    public void importCert(String p1, String p2, String p3, boolean p4)
            throws Exception {
        try {
            if (traceImportCertStrings) {
                TraceLog.enter(
                        "com.sybase.djc.security.sybcert.SybCertImpl.importCert",
                        new Object[] { p1, p2, p3, new Boolean(p4) });
                TraceLog.setIndent(2);
            }
            try {
                $checkAccess_importCert_0028java_002elang_002eString_002c_0020java_002elang_002eString_002c_0020java_002elang_002eString_002c_0020boolean_0029();
                // The superclass does the import only after the access check has run.
                super.importCert(p1, p2, p3, p4);
            } finally {
                if (traceImportCertStrings)
                    TraceLog.setIndent(-2);
            }
        } catch (Throwable e) {
            if (traceImportCertStrings) {
                TraceLog.exitWithException(
                        "com.sybase.djc.security.sybcert.SybCertImpl.importCert",
                        e);
            }
            // Same exception handling as the byte-array overload: checked exceptions unchanged,
            // the rest through ExceptionUtil.rethrow.
            if (e instanceof Exception)
                throw (Exception) e;
            else
                throw ExceptionUtil.rethrow(e);
        }
        if (traceImportCertStrings) {
            TraceLog.exit(
                    "com.sybase.djc.security.sybcert.SybCertImpl.importCert");
        }
    }

    /**
     * Guards the string importCert overload with the shared rule.
     */
    public void $checkAccess_importCert_0028java_002elang_002eString_002c_0020java_002elang_002eString_002c_0020java_002elang_002eString_002c_0020boolean_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager
                    .denyMethodAccess(
                            SybCertImpl.class,
                            "importCert(java.lang.String, java.lang.String, java.lang.String, boolean)",
                            reason, false);
        }

    }

    /**
     * Trace switch for installCert, fixed at class load.
     */
    private static final boolean traceInstallCert = TraceLog
            .trace("com.sybase.djc.security.sybcert.SybCertImpl.installCert");

    /**
     * Traced wrapper for installCert; reached locally or through id 15 of $invoke, which reads the
     * bytes and then the string.
     */
    public boolean installCert(byte[] p1, String p2) {
        boolean result;
        try {
            if (traceInstallCert) {
                TraceLog.enter(
                        "com.sybase.djc.security.sybcert.SybCertImpl.installCert",
                        new Object[] { p1, p2 });
                TraceLog.setIndent(2);
            }
            try {
                // Access is checked before the certificate is installed.
                $checkAccess_installCert_0028byte_005b_005d_002c_0020java_002elang_002eString_0029();
                result = super.installCert(p1, p2);
            } finally {
                if (traceInstallCert)
                    TraceLog.setIndent(-2);
            }
        } catch (Throwable e) {
            if (traceInstallCert) {
                TraceLog.exitWithException(
                        "com.sybase.djc.security.sybcert.SybCertImpl.installCert",
                        e);
            }
            throw ExceptionUtil.rethrow(e);
        }
        if (traceInstallCert) {
            TraceLog.exitWithResult(
                    "com.sybase.djc.security.sybcert.SybCertImpl.installCert",
                    new Boolean(result));
        }
        return result;
    }

    /**
     * Guards installCert with the shared rule.
     */
    public void $checkAccess_installCert_0028byte_005b_005d_002c_0020java_002elang_002eString_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class,
                    "installCert(byte[], java.lang.String)", reason, false);
        }

    }

    /**
     * Trace switch for login, fixed at class load.
     */
    private static final boolean traceLogin = TraceLog
            .trace("com.sybase.djc.security.sybcert.SybCertImpl.login");

    /**
     * Traced wrapper for login; reached locally or through id 16 of $invoke.
     */
    public boolean login() {
        boolean result;
        try {
            if (traceLogin) {
                TraceLog.enter(
                        "com.sybase.djc.security.sybcert.SybCertImpl.login",
                        ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                $checkAccess_login_0028_0029();
                // Login itself is subject to the same role check as every other operation, so a
                // caller must pass it first.
                result = super.login();
            } finally {
                if (traceLogin)
                    TraceLog.setIndent(-2);
            }
        } catch (Throwable e) {
            if (traceLogin) {
                TraceLog.exitWithException(
                        "com.sybase.djc.security.sybcert.SybCertImpl.login", e);
            }
            throw ExceptionUtil.rethrow(e);
        }
        if (traceLogin) {
            TraceLog.exitWithResult(
                    "com.sybase.djc.security.sybcert.SybCertImpl.login",
                    new Boolean(result));
        }
        return result;
    }

    /**
     * Guards login with the shared rule.
     */
    public void $checkAccess_login_0028_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class, "login()",
                    reason, false);
        }

    }

    /**
     * Trace switch for logout, fixed at class load.
     */
    private static final boolean traceLogout = TraceLog
            .trace("com.sybase.djc.security.sybcert.SybCertImpl.logout");

    /**
     * Traced wrapper for logout; reached locally or through id 17 of $invoke.
     */
    public boolean logout() {
        boolean result;
        try {
            if (traceLogout) {
                TraceLog.enter(
                        "com.sybase.djc.security.sybcert.SybCertImpl.logout",
                        ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                $checkAccess_logout_0028_0029();
                result = super.logout();
            } finally {
                if (traceLogout)
                    TraceLog.setIndent(-2);
            }
        } catch (Throwable e) {
            if (traceLogout) {
                TraceLog.exitWithException(
                        "com.sybase.djc.security.sybcert.SybCertImpl.logout", e);
            }
            throw ExceptionUtil.rethrow(e);
        }
        if (traceLogout) {
            TraceLog.exitWithResult(
                    "com.sybase.djc.security.sybcert.SybCertImpl.logout",
                    new Boolean(result));
        }
        return result;
    }

    /**
     * Guards logout with the shared rule.
     */
    public void $checkAccess_logout_0028_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class, "logout()",
                    reason, false);
        }

    }

    /**
     * Trace switch for removeTestCA, fixed at class load.
     */
    private static final boolean traceRemoveTestCA = TraceLog
            .trace("com.sybase.djc.security.sybcert.SybCertImpl.removeTestCA");

    /**
     * Traced wrapper for removeTestCA; reached locally or through id 18 of $invoke.
     */
    public boolean removeTestCA() {
        boolean result;
        try {
            if (traceRemoveTestCA) {
                TraceLog.enter(
                        "com.sybase.djc.security.sybcert.SybCertImpl.removeTestCA",
                        ArrayUtil.EMPTY_OBJECT_ARRAY);
                TraceLog.setIndent(2);
            }
            try {
                $checkAccess_removeTestCA_0028_0029();
                result = super.removeTestCA();
            } finally {
                if (traceRemoveTestCA)
                    TraceLog.setIndent(-2);
            }
        } catch (Throwable e) {
            if (traceRemoveTestCA) {
                TraceLog.exitWithException(
                        "com.sybase.djc.security.sybcert.SybCertImpl.removeTestCA",
                        e);
            }
            throw ExceptionUtil.rethrow(e);
        }
        if (traceRemoveTestCA) {
            TraceLog.exitWithResult(
                    "com.sybase.djc.security.sybcert.SybCertImpl.removeTestCA",
                    new Boolean(result));
        }
        return result;
    }

    /**
     * Guards removeTestCA with the shared rule.
     */
    public void $checkAccess_removeTestCA_0028_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class,
                    "removeTestCA()", reason, false);
        }

    }

    /**
     * Trace switch for renameLabel, fixed at class load.
     */
    private static final boolean traceRenameLabel = TraceLog
            .trace("com.sybase.djc.security.sybcert.SybCertImpl.renameLabel");

    /**
     * Traced wrapper for renameLabel; reached locally or through id 19, the last id handled by
     * invokeGroup0.
     */
    public boolean renameLabel(boolean p1, String p2, String p3) {
        boolean result;
        try {
            if (traceRenameLabel) {
                TraceLog.enter(
                        "com.sybase.djc.security.sybcert.SybCertImpl.renameLabel",
                        new Object[] { new Boolean(p1), p2, p3 });
                TraceLog.setIndent(2);
            }
            try {
                $checkAccess_renameLabel_0028boolean_002c_0020java_002elang_002eString_002c_0020java_002elang_002eString_0029();
                result = super.renameLabel(p1, p2, p3);
            } finally {
                if (traceRenameLabel)
                    TraceLog.setIndent(-2);
            }
        } catch (Throwable e) {
            if (traceRenameLabel) {
                TraceLog.exitWithException(
                        "com.sybase.djc.security.sybcert.SybCertImpl.renameLabel",
                        e);
            }
            throw ExceptionUtil.rethrow(e);
        }
        if (traceRenameLabel) {
            TraceLog.exitWithResult(
                    "com.sybase.djc.security.sybcert.SybCertImpl.renameLabel",
                    new Boolean(result));
        }
        return result;
    }

    /**
     * Guards renameLabel; a denial names the boolean and two String parameters.
     */
    public void $checkAccess_renameLabel_0028boolean_002c_0020java_002elang_002eString_002c_0020java_002elang_002eString_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager
                    .denyMethodAccess(
                            SybCertImpl.class,
                            "renameLabel(boolean, java.lang.String, java.lang.String)",
                            reason, false);
        }

    }

    /**
     * Trace switch for setFipsMode, fixed at class load.
     */
    private static final boolean traceSetFipsMode = TraceLog
            .trace("com.sybase.djc.security.sybcert.SybCertImpl.setFipsMode");

    /**
     * Traced wrapper for setFipsMode; reached locally or through id 20, handled by invokeGroup1
     * for both setFipsMode and _set_fipsMode.
     */
    public boolean setFipsMode(boolean p1) {
        boolean result;
        try {
            if (traceSetFipsMode) {
                TraceLog.enter(
                        "com.sybase.djc.security.sybcert.SybCertImpl.setFipsMode",
                        new Object[] { new Boolean(p1) });
                TraceLog.setIndent(2);
            }
            try {
                $checkAccess_setFipsMode_0028boolean_0029();
                // The new mode goes to the superclass only after the access check.
                result = super.setFipsMode(p1);
            } finally {
                if (traceSetFipsMode)
                    TraceLog.setIndent(-2);
            }
        } catch (Throwable e) {
            if (traceSetFipsMode) {
                TraceLog.exitWithException(
                        "com.sybase.djc.security.sybcert.SybCertImpl.setFipsMode",
                        e);
            }
            throw ExceptionUtil.rethrow(e);
        }
        if (traceSetFipsMode) {
            TraceLog.exitWithResult(
                    "com.sybase.djc.security.sybcert.SybCertImpl.setFipsMode",
                    new Boolean(result));
        }
        return result;
    }

    /**
     * Guards setFipsMode with the shared rule.
     */
    public void $checkAccess_setFipsMode_0028boolean_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class,
                    "setFipsMode(boolean)", reason, false);
        }

    }

    /**
     * Trace switch for verifyCert, fixed at class load.
     */
    private static final boolean traceVerifyCert = TraceLog
            .trace("com.sybase.djc.security.sybcert.SybCertImpl.verifyCert");

    /**
     * Traced wrapper for verifyCert; reached locally or through id 21, the highest id in
     * methodIds.
     */
    public boolean verifyCert(String p1) {
        boolean result;
        try {
            if (traceVerifyCert) {
                TraceLog.enter(
                        "com.sybase.djc.security.sybcert.SybCertImpl.verifyCert",
                        new Object[] { p1 });
                TraceLog.setIndent(2);
            }
            try {
                $checkAccess_verifyCert_0028java_002elang_002eString_0029();
                // The verification result comes from the superclass unchanged.
                result = super.verifyCert(p1);
            } finally {
                if (traceVerifyCert)
                    TraceLog.setIndent(-2);
            }
        } catch (Throwable e) {
            if (traceVerifyCert) {
                TraceLog.exitWithException(
                        "com.sybase.djc.security.sybcert.SybCertImpl.verifyCert",
                        e);
            }
            throw ExceptionUtil.rethrow(e);
        }
        if (traceVerifyCert) {
            TraceLog.exitWithResult(
                    "com.sybase.djc.security.sybcert.SybCertImpl.verifyCert",
                    new Boolean(result));
        }
        return result;
    }

    /**
     * Guards verifyCert; like every check here, it grants on port 0 or admin-role unless the
     * authorization component overrides the decision.
     */
    public void $checkAccess_verifyCert_0028java_002elang_002eString_0029() {
        String reason = "";
        boolean access = false;

        String[] reqRoles = new String[] { "local", "admin-role" };

        if (!access) {
            access = securityManager.inPort(0);
        }

        if (!access) {
            access = securityManager.inRole(adminRole);
        }

        access = securityManager.invokeAuthorizationComponent(reqRoles, access);
        if (!access) {
            reason += "!R(local, admin-role);";
        }

        if (!access) {
            securityManager.denyMethodAccess(SybCertImpl.class,
                    "verifyCert(java.lang.String)", reason, false);
        }

    }
}
